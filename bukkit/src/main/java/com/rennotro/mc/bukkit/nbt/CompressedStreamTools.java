/*
 * Reads and writes tag compounds through the server's NBT stream helpers. It unwraps TagCompound
 * arguments to their handles and wraps what is read. The methods marked Unstable call server
 * methods whose names are not upgrade-safe.
 */
package com.rennotro.mc.bukkit.nbt;

import com.rennotro.mc.bukkit.items.Unstable;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.minecraft.server.v1_8_R3.NBTCompressedStreamTools;

public class CompressedStreamTools {

	@Unstable
	public static TagCompound readFromCompressed(InputStream in) throws IOException {
		return new TagCompound(NBTCompressedStreamTools.a(in));
	}
	
	public static TagCompound readUnlimited(DataInputStream in) throws IOException {
		// Uses ReadLimiter.unlimited, so no size limit applies while reading.
		return readLimited(in, ReadLimiter.unlimited);
	}
	
	@Unstable
	public static TagCompound readLimited(DataInput in, ReadLimiter limiter) throws IOException {
		return new TagCompound(NBTCompressedStreamTools.a(in, limiter.getHandle()));
	}
	
	@Unstable
	public static void writeToCompressed(TagCompound tag, OutputStream out) throws IOException {
		// The OutputStream overload writes the compressed form; write below passes a DataOutput,
		// and that argument type picks the other overload.
		NBTCompressedStreamTools.a(tag.getHandle(), out);
	}
	
	@Unstable
	public static void write(TagCompound tag, DataOutput out) throws IOException {
		NBTCompressedStreamTools.a(tag.getHandle(), out);
	}
	
}
