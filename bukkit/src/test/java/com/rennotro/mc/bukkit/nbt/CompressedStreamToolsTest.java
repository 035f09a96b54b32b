/*
 * Round-trips a compound holding one tag of each kind through CompressedStreamTools, both as plain
 * data streams and compressed. It also checks that a read limiter smaller than the data makes the
 * read fail. sample builds the same content on every call.
 */
package com.rennotro.mc.bukkit.nbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class CompressedStreamToolsTest {

	/**
	 * A fresh compound on each call keeps the written and the compared values from sharing tag
	 * objects; it covers every numeric type, both array types and a nested compound with a string
	 * list.
	 */
	private static TagCompound sample() {
		TagCompound tag = new TagCompound();
		tag.set("byte", new TagByte((byte) 1));
		tag.set("short", new TagShort((short) 2));
		tag.set("int", new TagInt(3));
		tag.set("long", new TagLong(4L));
		tag.set("float", new TagFloat(5.5F));
		tag.set("double", new TagDouble(6.25D));
		tag.set("bytes", new TagByteArray(new byte[] {7, 8}));
		tag.set("ints", new TagIntArray(new int[] {9, 10}));
		TagCompound inner = new TagCompound();
		TagList list = new TagList();
		list.addString("first");
		list.addString("second");
		inner.set("list", list);
		inner.setString("string", "text");
		tag.set("inner", inner);
		return tag;
	}
	
	@Test
	public void writesAndReadsBackPlainAndCompressed() throws IOException {
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		CompressedStreamTools.write(sample(), new DataOutputStream(plain));
		TagCompound read = CompressedStreamTools.readUnlimited(new DataInputStream(new ByteArrayInputStream(plain.toByteArray())));
		// The read compound is a new object, so this compares with equals, not identity.
		assertEquals(sample(), read);
		// The list's elements are strings, so asking for ID_STRING returns the stored list; index
		// 1 is the second string added.
		assertEquals("second", read.getCompound("inner").getList("list", TagBase.ID_STRING).getString(1));
		
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		CompressedStreamTools.writeToCompressed(sample(), compressed);
		// Differing sizes only show that the compressed form is a different encoding, not that it
		// is smaller.
		assertNotEquals(plain.size(), compressed.size());
		assertEquals(sample(), CompressedStreamTools.readFromCompressed(new ByteArrayInputStream(compressed.toByteArray())));
	}
	
	@Test
	public void limitedReadFailsPastItsLimit() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CompressedStreamTools.write(sample(), new DataOutputStream(out));
		byte[] bytes = out.toByteArray();
		// A limit equal to the plain byte count lets the whole read finish.
		assertEquals(sample(), CompressedStreamTools.readLimited(new DataInputStream(new ByteArrayInputStream(bytes)), new ReadLimiter(bytes.length)));
		try {
			// A limit of 20 is below what the sample needs, so the limiter throws partway; any
			// RuntimeException counts as the expected outcome.
			CompressedStreamTools.readLimited(new DataInputStream(new ByteArrayInputStream(bytes)), new ReadLimiter(20));
			fail("read past the limit");
		} catch(RuntimeException expected) {
		}
	}

}
