package com.rennotro.mc.bukkit.nbt;

import net.minecraft.server.v1_8_R3.NBTTagList;
import net.minecraft.server.v1_8_R3.NBTTagString;

/**
 * Wrapper for a list tag; the no-argument constructor starts empty.
 */
public class TagList extends TagBase {

	private final NBTTagList handle;
	
	public TagList() {
		this(new NBTTagList());
	}
	
	public TagList(NBTTagList handle) {
		super(handle);
		this.handle = handle;
	}
	
	@Override
	public NBTTagList getHandle() {
		return handle;
	}
	
	public void addString(String value) {
		handle.add(new NBTTagString(value));
	}
	
	/**
	 * Inserts the string at the index; the strings from there on move up by one.
	 */
	public void setString(int index, String value) {
		handle.add(index, new NBTTagString(value));
	}
	
	public String getString(int index) {
		return handle.get(index).a_();
	}
	
	/**
	 * The removed tag, wrapped.
	 */
	public TagBase remove(int index) {
		return wrap(handle.remove(index));
	}
	
	public int size() {
		return handle.size();
	}
	
	@Override
	public boolean isEmpty() {
		return handle.isEmpty();
	}

}
