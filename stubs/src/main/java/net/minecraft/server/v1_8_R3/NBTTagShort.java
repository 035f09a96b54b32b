// Stand-in for the server's NBTTagShort, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Hashes by type id alone; the server's tag also mixes in its value.
 */
public class NBTTagShort extends NBTBase.NBTNumber {

	private short data;

	public NBTTagShort(short data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 2;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeShort(data);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		limiter.read(2);
		data = in.readShort();
	}

	@Override
	public NBTBase clone() {
		return new NBTTagShort(data);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public String toString() {
		return data + "s";
	}

}
