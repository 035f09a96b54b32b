/*
 * Wraps the server end tag, which marks the end of a compound in NBT; it can only be built from an
 * existing handle.
 */
package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagEnd;

public class TagEnd extends TagBase {

	private final NBTTagEnd handle;
	
	public TagEnd(NBTTagEnd handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagEnd getHandle() {
		return handle;
	}

}
