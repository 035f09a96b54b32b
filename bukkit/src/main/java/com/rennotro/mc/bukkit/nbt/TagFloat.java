/*
 * Wraps a server float tag. Every constructor ends at the handle constructor, which also passes
 * the handle to TagNumber; without an argument the value is 0.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagFloat;

public class TagFloat extends TagBase.TagNumber {

	private final NBTTagFloat handle;
	
	public TagFloat() {
		this(0F);
	}
	
	public TagFloat(float value) {
		this(new NBTTagFloat(value));
	}
	
	public TagFloat(NBTTagFloat handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagFloat getHandle() {
		return handle;
	}

}
