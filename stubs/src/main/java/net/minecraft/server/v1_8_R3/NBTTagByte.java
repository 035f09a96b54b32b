// Stand-in for the server's NBTTagByte, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Hashes by type id alone; the server's tag also mixes in its value.
 */
public class NBTTagByte extends NBTBase.NBTNumber {

	private byte data;

	public NBTTagByte(byte data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 1;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeByte(data);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		limiter.read(1);
		data = in.readByte();
	}

	@Override
	public NBTBase clone() {
		return new NBTTagByte(data);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public String toString() {
		return data + "b";
	}

}
