package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagByteArray;

/**
 * Wrapper for a byte array tag; the no-argument constructor starts empty.
 */
public class TagByteArray extends TagBase {

	private final NBTTagByteArray handle;
	
	public TagByteArray() {
		this(new byte[0]);
	}
	
	public TagByteArray(byte[] value) {
		this(new NBTTagByteArray(value));
	}
	
	public TagByteArray(NBTTagByteArray handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagByteArray getHandle() {
		return handle;
	}

}
