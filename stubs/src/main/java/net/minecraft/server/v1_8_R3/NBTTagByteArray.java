// Stand-in for the server's NBTTagByteArray, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Hashes by type id alone; the server's tag also mixes in the array's hash.
 */
public class NBTTagByteArray extends NBTBase {

	private byte[] data;

	public NBTTagByteArray(byte[] data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 7;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		out.write(data);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		int length = in.readInt();
		limiter.read(4L + length);
		data = new byte[length];
		in.readFully(data);
	}

	@Override
	public NBTBase clone() {
		return new NBTTagByteArray(data.clone());
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) object).data);
	}

	@Override
	public String toString() {
		return "[" + data.length + " bytes]";
	}

}
