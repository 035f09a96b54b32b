// Stand-in for the server's NBTTagDouble, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Hashes by type id alone; the server's tag also mixes in its value.
 */
public class NBTTagDouble extends NBTBase.NBTNumber {

	private double data;

	public NBTTagDouble(double data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 6;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeDouble(data);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		limiter.read(8);
		data = in.readDouble();
	}

	@Override
	public NBTBase clone() {
		return new NBTTagDouble(data);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public String toString() {
		return data + "d";
	}

}
