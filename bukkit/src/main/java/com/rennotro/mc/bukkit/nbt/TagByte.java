/*
 * Wraps a server byte tag. Every constructor ends at the handle constructor, which also passes the
 * handle to TagNumber; without an argument the value is 0.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagByte;

public class TagByte extends TagBase.TagNumber {

	private final NBTTagByte handle;
	
	public TagByte() {
		this((byte) 0);
	}
	
	public TagByte(byte value) {
		this(new NBTTagByte(value));
	}
	
	public TagByte(NBTTagByte handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagByte getHandle() {
		return handle;
	}

}
