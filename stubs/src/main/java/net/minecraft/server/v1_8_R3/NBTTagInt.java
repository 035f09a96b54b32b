// Stand-in for the server's NBTTagInt, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Hashes by type id alone; the server's tag also mixes in its value.
 */
public class NBTTagInt extends NBTBase.NBTNumber {

	private int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 3;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeInt(data);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		limiter.read(4);
		data = in.readInt();
	}

	@Override
	public NBTBase clone() {
		return new NBTTagInt(data);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public String toString() {
		return String.valueOf(data);
	}

}
