// Stand-in for the server's NBTTagIntArray, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Hashes by type id alone; the server's tag also mixes in the array's hash.
 */
public class NBTTagIntArray extends NBTBase {

	private int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 11;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for(int value : data) {
			out.writeInt(value);
		}
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		int length = in.readInt();
		limiter.read(4L + 4L * length);
		data = new int[length];
		for(int i = 0; i < length; i++) {
			data[i] = in.readInt();
		}
	}

	@Override
	public NBTBase clone() {
		return new NBTTagIntArray(data.clone());
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) object).data);
	}

	@Override
	public String toString() {
		return Arrays.toString(data).replace(" ", "");
	}

}
