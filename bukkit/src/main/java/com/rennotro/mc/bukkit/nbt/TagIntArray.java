package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagIntArray;

/**
 * Wrapper for a int array tag; the no-argument constructor starts empty.
 */
public class TagIntArray extends TagBase {

	private final NBTTagIntArray handle;
	
	public TagIntArray() {
		this(new int[0]);
	}
	
	public TagIntArray(int[] value) {
		this(new NBTTagIntArray(value));
	}
	
	public TagIntArray(NBTTagIntArray handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagIntArray getHandle() {
		return handle;
	}

}
