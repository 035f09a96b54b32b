/*
 * Wraps a server double tag. Every constructor ends at the handle constructor, which also passes
 * the handle to TagNumber; without an argument the value is 0.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagDouble;

public class TagDouble extends TagBase.TagNumber {

	private final NBTTagDouble handle;
	
	public TagDouble() {
		this(0D);
	}
	
	public TagDouble(double value) {
		this(new NBTTagDouble(value));
	}
	
	public TagDouble(NBTTagDouble handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagDouble getHandle() {
		return handle;
	}

}
