// Stand-in for the server's NBTCompressedStreamTools, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Reads and writes a root compound: its type byte, an empty name and its payload; the stream pair
 * is GZIP-compressed.
 */
public class NBTCompressedStreamTools {

	public static NBTTagCompound a(InputStream in) throws IOException {
		try(DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
			return a(data, new NBTReadLimiter(Long.MAX_VALUE));
		}
	}

	public static NBTTagCompound a(DataInput in, NBTReadLimiter limiter) throws IOException {
		if(in.readByte() != 10) {
			throw new IOException("Root tag must be a named compound tag");
		}
		in.readUTF();
		NBTTagCompound compound = new NBTTagCompound();
		compound.load(in, limiter);
		return compound;
	}

	public static void a(NBTTagCompound compound, OutputStream out) throws IOException {
		try(DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
			a(compound, (DataOutput) data);
		}
	}

	public static void a(NBTTagCompound compound, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		compound.write(out);
	}

}
