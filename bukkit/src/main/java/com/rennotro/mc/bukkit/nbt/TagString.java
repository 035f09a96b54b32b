/*
 * Wraps a server string tag, which is not a TagNumber. Every constructor ends at the handle
 * constructor, and the one without an argument starts from an empty string.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagString;

public class TagString extends TagBase {

	private final NBTTagString handle;
	
	public TagString() {
		this("");
	}
	
	public TagString(String value) {
		this(new NBTTagString(value));
	}
	
	public TagString(NBTTagString handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagString getHandle() {
		return handle;
	}

}
