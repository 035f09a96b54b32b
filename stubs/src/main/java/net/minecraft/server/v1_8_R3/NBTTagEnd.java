// Stand-in for the server's NBTTagEnd, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase {

	@Override
	public byte getTypeId() {
		return 0;
	}

	@Override
	void write(DataOutput out) {
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) {
	}

	@Override
	public NBTBase clone() {
		return new NBTTagEnd();
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof NBTTagEnd;
	}

	@Override
	public String toString() {
		return "END";
	}

}
