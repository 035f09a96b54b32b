/*
 * Wraps a server long tag. Every constructor ends at the handle constructor, which also passes the
 * handle to TagNumber; without an argument the value is 0.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagLong;

public class TagLong extends TagBase.TagNumber {

	private final NBTTagLong handle;
	
	public TagLong() {
		this(0L);
	}
	
	public TagLong(long value) {
		this(new NBTTagLong(value));
	}
	
	public TagLong(NBTTagLong handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagLong getHandle() {
		return handle;
	}

}
