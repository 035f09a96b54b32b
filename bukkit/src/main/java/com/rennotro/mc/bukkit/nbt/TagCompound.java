package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTBase;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.NBTTagList;
import net.minecraft.server.v1_8_R3.NBTTagString;

/**
 * Wrapper for a compound tag; tags set into it or got from it are the ones stored there.
 */
public class TagCompound extends TagBase {

	private final NBTTagCompound handle;
	
	public TagCompound() {
		this(new NBTTagCompound());
	}
	
	public TagCompound(NBTTagCompound handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagCompound getHandle() {
		return handle;
	}
	
	public void set(String key, TagBase tag) {
		handle.set(key, tag.getHandle());
	}
	
	public void setString(String key, String value) {
		set(key, new TagString(value));
	}
	
	/**
	 * Null unless the key holds a string.
	 */
	public String getString(String key) {
		NBTBase base = handle.get(key);
		return base instanceof NBTTagString ? base.a_() : null;
	}
	
	/**
	 * Stored as a byte, 1 or 0.
	 */
	public void setBoolean(String key, boolean value) {
		set(key, new TagByte((byte) (value ? 1 : 0)));
	}
	
	/**
	 * False unless the key holds a number other than zero.
	 */
	public boolean getBoolean(String key) {
		NBTBase base = handle.get(key);
		return base instanceof NBTBase.NBTNumber && ((NBTBase.NBTNumber) base).f() != 0;
	}
	
	/**
	 * A new empty compound, not stored, when the key holds none.
	 */
	public TagCompound getCompound(String key) {
		NBTBase base = handle.get(key);
		return base instanceof NBTTagCompound ? new TagCompound((NBTTagCompound) base) : new TagCompound();
	}
	
	/**
	 * A new empty list, not stored, when the key holds no list of that element type; an empty list
	 * is of every type.
	 */
	public TagList getList(String key, int type) {
		NBTBase base = handle.get(key);
		if(base instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) base;
			if(list.isEmpty() || list.getElementType() == type) {
				return new TagList(list);
			}
		}
		return new TagList();
	}
	
	public boolean hasKey(String key) {
		return handle.hasKey(key);
	}
	
	public void remove(String key) {
		handle.remove(key);
	}
	
	@Override
	public boolean isEmpty() {
		return handle.isEmpty();
	}

}
