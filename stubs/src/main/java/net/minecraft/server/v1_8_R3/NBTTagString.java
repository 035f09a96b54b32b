// Stand-in for the server's NBTTagString, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {

	private String data;

	/**
	 * A null text is stored as given; the server's tag throws IllegalArgumentException on null.
	 */
	public NBTTagString(String data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 8;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeUTF(data);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		data = in.readUTF();
		limiter.read(2 + data.length());
	}

	@Override
	public NBTBase clone() {
		return new NBTTagString(data);
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof NBTTagString && data.equals(((NBTTagString) object).data);
	}

	@Override
	public String toString() {
		return "\"" + data.replace("\"", "\\\"") + "\"";
	}

	@Override
	public String a_() {
		return data;
	}

}
