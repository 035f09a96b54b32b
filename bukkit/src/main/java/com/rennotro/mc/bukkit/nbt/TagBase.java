/*
 * Wraps server NBT values in this package's types. wrap maps a server value to the matching
 * wrapper by its runtime class; createTag builds a fresh server value from a type id and wraps it;
 * clone copies the handle and wraps the copy. The numeric wrappers share TagNumber, which can read
 * the value as any primitive type.
 */
package com.rennotro.mc.bukkit.nbt;

import com.rennotro.mc.bukkit.items.Unstable;
import com.rennotro.util.Reflection;

import net.minecraft.server.v1_8_R3.NBTBase;
import net.minecraft.server.v1_8_R3.NBTTagByte;
import net.minecraft.server.v1_8_R3.NBTTagByteArray;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.NBTTagDouble;
import net.minecraft.server.v1_8_R3.NBTTagEnd;
import net.minecraft.server.v1_8_R3.NBTTagFloat;
import net.minecraft.server.v1_8_R3.NBTTagInt;
import net.minecraft.server.v1_8_R3.NBTTagIntArray;
import net.minecraft.server.v1_8_R3.NBTTagLong;
import net.minecraft.server.v1_8_R3.NBTTagShort;
import net.minecraft.server.v1_8_R3.NBTTagString;

public class TagBase {

	@Unstable
	public static final String[] TAG_NAMES = NBTBase.a;
	/**
	 * NBT type ids from 0 to 11, the values getTypeId returns and createTag accepts.
	 */
	public static final byte ID_END = 0;
	public static final byte ID_BYTE = 1;
	public static final byte ID_SHORT = 2;
	public static final byte ID_INT = 3;
	public static final byte ID_LONG = 4;
	public static final byte ID_FLOAT = 5;
	public static final byte ID_DOUBLE = 6;
	public static final byte ID_BYTE_ARRAY = 7;
	public static final byte ID_STRING = 8;
	public static final byte ID_LIST = 9;
	public static final byte ID_COMPOUND = 10;
	public static final byte ID_INT_ARRAY = 11;
	
	/**
	 * Checks the server classes one by one; a null argument or any class without a case here, such
	 * as a list, gives null.
	 */
	public static TagBase wrap(NBTBase base) {
		if(base instanceof NBTTagByte) {
			return new TagByte((NBTTagByte) base);
		} else if(base instanceof NBTTagByteArray) {
			return new TagByteArray((NBTTagByteArray) base);
		} else if(base instanceof NBTTagCompound) {
			return new TagCompound((NBTTagCompound) base);
		} else if(base instanceof NBTTagDouble) {
			return new TagDouble((NBTTagDouble) base);
		} else if(base instanceof NBTTagEnd) {
			return new TagEnd((NBTTagEnd) base);
		} else if(base instanceof NBTTagFloat) {
			return new TagFloat((NBTTagFloat) base);
		} else if(base instanceof NBTTagInt) {
			return new TagInt((NBTTagInt) base);
		} else if(base instanceof NBTTagIntArray) {
			return new TagIntArray((NBTTagIntArray) base);
		} else if(base instanceof NBTTagLong) {
			return new TagLong((NBTTagLong) base);
		} else if(base instanceof NBTTagShort) {
			return new TagShort((NBTTagShort) base);
		} else if(base instanceof NBTTagString) {
			return new TagString((NBTTagString) base);
		}
		return null;//also everything else
	}
	
	public static TagBase createTag(byte id) {
		// Calls the server's static createTag by reflection, so an id that wrap has no case for
		// also ends in null.
		NBTBase base = (NBTBase) Reflection.invokeStatic(NBTBase.class, "createTag", id);
		return wrap(base);
	}
	
	private final NBTBase handle;
	
	public TagBase(NBTBase handle) {
		// The handle is stored as given, so the wrapper and the server value are the same
		// underlying object.
		this.handle = handle;
	}
	
	public NBTBase getHandle() {
		return handle;
	}
	
	@Override
	public String toString() {
		return handle.toString();
	}
	
	public byte getTypeId() {
		return handle.getTypeId();
	}
	
	public TagBase clone() {
		// Wrapping the cloned handle again gives the copy the wrapper class that matches its
		// value.
		return wrap(handle.clone());
	}
	
	public boolean isEmpty() {
		// The base never reports itself as empty.
		return false;
	}
	
	public boolean equals(Object object) {
		// Two wrappers are equal when their handles are equal, whatever their wrapper classes.
		if(!(object instanceof TagBase)) return false;
		TagBase tag = (TagBase) object;
		return this.handle.equals(tag.handle);
	}
	
	public int hashCode() {
		// Hashes only by type id, so all tags of one type land in the same hash bucket.
		return getTypeId();
	}
	
	@Unstable
	public String getReadableString() {
		// Calls the handle's method a_ by reflection to get its readable text.
		return (String) Reflection.invokeDynamic(handle, "a_");
	}
	
	public static class TagNumber extends TagBase {
		
		/**
		 * Kept with the narrower number type, so the getters below can call the number methods
		 * without a cast.
		 */
		private final NBTBase.NBTNumber numberHandle;
		
		public TagNumber(NBTBase.NBTNumber handle) {
			super(handle);
			this.numberHandle = handle;
		}
		
		public NBTBase.NBTNumber getHandle() {
			return this.numberHandle;
		}
		
		@Unstable
		public long getLongValue() {
			// Each getter asks the server number for its value in that primitive type, so any
			// numeric tag can be read as any of these six types.
			return numberHandle.c();
		}
		
		@Unstable
		public int getIntValue() {
			return numberHandle.d();
		}
		
		@Unstable
		public short getShortValue() {
			return numberHandle.e();
		}
		
		@Unstable
		public byte getByteValue() {
			return numberHandle.f();
		}
		
		@Unstable
		public double getDoubleValue() {
			return numberHandle.g();
		}
		
		@Unstable
		public float getFloatValue() {
			return numberHandle.h();
		}
		
	}
	
}
