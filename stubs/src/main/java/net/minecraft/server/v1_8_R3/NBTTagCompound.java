// Stand-in for the server's NBTTagCompound, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named tags, kept by reference in the order they were set.
 */
public class NBTTagCompound extends NBTBase {

	/**
	 * Keeps the set order for writing and toString; the server's compound holds a HashMap, with no
	 * set order.
	 */
	private final Map<String, NBTBase> map = new LinkedHashMap<>();

	@Override
	public byte getTypeId() {
		return 10;
	}

	public void set(String key, NBTBase tag) {
		map.put(key, tag);
	}

	/** Null when the key is missing. */
	public NBTBase get(String key) {
		return map.get(key);
	}

	public boolean hasKey(String key) {
		return map.containsKey(key);
	}

	public void remove(String key) {
		map.remove(key);
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	void write(DataOutput out) throws IOException {
		for(Map.Entry<String, NBTBase> entry : map.entrySet()) {
			out.writeByte(entry.getValue().getTypeId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void load(DataInput in, NBTReadLimiter limiter) throws IOException {
		// No depth limit here; the server's load fails once nesting goes past depth 512.
		map.clear();
		byte type;
		while((type = in.readByte()) != 0) {
			String key = in.readUTF();
			limiter.read(3 + key.length());
			NBTBase tag = createTag(type);
			tag.load(in, limiter);
			map.put(key, tag);
		}
	}

	@Override
	public NBTBase clone() {
		NBTTagCompound copy = new NBTTagCompound();
		for(Map.Entry<String, NBTBase> entry : map.entrySet()) {
			copy.set(entry.getKey(), entry.getValue().clone());
		}
		return copy;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof NBTTagCompound && map.equals(((NBTTagCompound) object).map);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("{");
		for(Map.Entry<String, NBTBase> entry : map.entrySet()) {
			builder.append(builder.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(entry.getValue());
		}
		return builder.append('}').toString();
	}

}
