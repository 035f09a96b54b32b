package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTReadLimiter;

/**
 * A byte limit for reading tags; a read that goes past it fails.
 */
public class ReadLimiter {

	/**
	 * Shared by every unlimited read.
	 */
	public static final ReadLimiter unlimited = new ReadLimiter(Long.MAX_VALUE);
	
	private final NBTReadLimiter handle;
	
	public ReadLimiter(long limit) {
		this.handle = new NBTReadLimiter(limit);
	}
	
	public NBTReadLimiter getHandle() {
		return handle;
	}

}
