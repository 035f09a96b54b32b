// Stand-in for the server's NBTBase, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A tag of the tag tree, with its binary form.
 */
public abstract class NBTBase {

	/** Type names by type ID. */
	public static final String[] a = {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]"};

	protected static NBTBase createTag(byte id) {
		switch(id) {
		case 0: return new NBTTagEnd();
		case 1: return new NBTTagByte((byte) 0);
		case 2: return new NBTTagShort((short) 0);
		case 3: return new NBTTagInt(0);
		case 4: return new NBTTagLong(0L);
		case 5: return new NBTTagFloat(0F);
		case 6: return new NBTTagDouble(0D);
		case 7: return new NBTTagByteArray(new byte[0]);
		case 8: return new NBTTagString("");
		case 9: return new NBTTagList();
		case 10: return new NBTTagCompound();
		case 11: return new NBTTagIntArray(new int[0]);
		default: return null;
		}
	}

	public abstract byte getTypeId();

	/** Writes the payload, without type and name. */
	abstract void write(DataOutput out) throws IOException;

	/** Reads the payload, counting its bytes on the limiter. */
	abstract void load(DataInput in, NBTReadLimiter limiter) throws IOException;

	/** A deep copy. */
	@Override
	public abstract NBTBase clone();

	@Override
	public int hashCode() {
		return getTypeId();
	}

	/** The readable string: a string tag's text, else toString. */
	public String a_() {
		return toString();
	}

	/**
	 * A numeric tag; c() to h() give its value as long, int, short, byte, double and float.
	 */
	public abstract static class NBTNumber extends NBTBase {

		abstract Number value();

		public long c() {
			return value().longValue();
		}

		public int d() {
			return value().intValue();
		}

		public short e() {
			return value().shortValue();
		}

		public byte f() {
			return value().byteValue();
		}

		public double g() {
			return value().doubleValue();
		}

		public float h() {
			return value().floatValue();
		}

		@Override
		public boolean equals(Object object) {
			return object != null && object.getClass() == getClass() && value().equals(((NBTNumber) object).value());
		}

	}

}
