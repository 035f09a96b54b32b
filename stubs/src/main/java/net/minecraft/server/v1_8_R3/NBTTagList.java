// Stand-in for the server's NBTTagList, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of tags; its element type is the type of its first tag, END while it is empty.
 */
public class NBTTagList extends NBTBase {

	private final List<NBTBase> list = new ArrayList<>();

	@Override
	public byte getTypeId() {
		return 9;
	}

	public byte getElementType() {
		return list.isEmpty() ? 0 : list.get(0).getTypeId();
	}

	public void add(NBTBase tag) {
		// Adds a tag of any type; the server's list refuses a tag whose type differs from its
		// element type.
		list.add(tag);
	}

	public void add(int index, NBTBase tag) {
		list.add(index, tag);
	}

	public NBTBase get(int index) {
		return list.get(index);
	}

	public NBTBase remove(int index) {
		return list.remove(index);
	}

	public int size() {
		return list.size();
	}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeByte(getElementType());
		out.writeInt(list.size());
		for(NBTBase tag : list) {
			tag.write(out);
		}
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		byte type = in.readByte();
		int size = in.readInt();
		limiter.read(5);
		list.clear();
		// No depth limit here; the server's load fails past nesting depth 512.
		for(int i = 0; i < size; i++) {
			NBTBase tag = createTag(type);
			tag.load(in, limiter);
			list.add(tag);
		}
	}

	@Override
	public NBTBase clone() {
		NBTTagList copy = new NBTTagList();
		for(NBTBase tag : list) {
			copy.add(tag.clone());
		}
		return copy;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof NBTTagList && list.equals(((NBTTagList) object).list);
	}

	@Override
	public String toString() {
		return list.toString().replace(", ", ",");
	}

}
