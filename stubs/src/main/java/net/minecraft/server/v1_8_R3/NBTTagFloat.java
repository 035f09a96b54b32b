// Stand-in for the server's NBTTagFloat, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Hashes by type id alone; the server's tag also mixes in its value.
 */
public class NBTTagFloat extends NBTBase.NBTNumber {

	private float data;

	public NBTTagFloat(float data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 5;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeFloat(data);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		limiter.read(4);
		data = in.readFloat();
	}

	@Override
	public NBTBase clone() {
		return new NBTTagFloat(data);
	}

	@Override
	Number value() {
		return data;
	}

	@Override
	public String toString() {
		return data + "f";
	}

}
