/*
 * Wraps a server int tag. Every constructor ends at the handle constructor, which also passes the
 * handle to TagNumber; without an argument the value is 0.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagInt;

public class TagInt extends TagBase.TagNumber {

	private final NBTTagInt handle;
	
	public TagInt() {
		this(0);
	}
	
	public TagInt(int value) {
		this(new NBTTagInt(value));
	}
	
	public TagInt(NBTTagInt handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagInt getHandle() {
		return handle;
	}

}
