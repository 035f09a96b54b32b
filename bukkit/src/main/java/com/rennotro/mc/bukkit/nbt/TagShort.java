/*
 * Wraps a server short tag. Every constructor ends at the handle constructor, which also passes
 * the handle to TagNumber; without an argument the value is 0.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagShort;

public class TagShort extends TagBase.TagNumber {

	private final NBTTagShort handle;
	
	public TagShort() {
		this((short) 0);
	}
	
	public TagShort(short value) {
		this(new NBTTagShort(value));
	}
	
	public TagShort(NBTTagShort handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagShort getHandle() {
		return handle;
	}

}
