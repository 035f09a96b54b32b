/*
 * Reads and writes the tag compound of a Bukkit item stack by going through the server-side stack
 * behind it. getItemStack finds that server stack, and getTag and setTag both depend on it; when a
 * stack has none, getTag gives null and setTag does nothing.
 */
package com.rennotro.mc.bukkit.items;

import com.rennotro.mc.bukkit.nbt.TagCompound;
import com.rennotro.util.Reflection;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class ItemTagHelper {

	public static TagCompound getTag(ItemStack stack) {
		net.minecraft.server.v1_8_R3.ItemStack iStack = getItemStack(stack);
		// Gives null when there is no server stack or it has no tag; otherwise wraps the server
		// stack's tag in a TagCompound.
		return iStack == null || !iStack.hasTag() ? null : new TagCompound(iStack.getTag());
	}
	
	public static void setTag(ItemStack stack, TagCompound tag) {
		net.minecraft.server.v1_8_R3.ItemStack iStack = getItemStack(stack);
		if(iStack != null) {
			// The tag is only attached when a server stack exists, so the call silently has no
			// effect on other stacks.
			iStack.setTag(tag.getHandle());
		}
	}
	
	public static net.minecraft.server.v1_8_R3.ItemStack getItemStack(ItemStack stack) {
		if(stack instanceof CraftItemStack) {
			// Only a CraftItemStack has a server stack, read by reflection from its field named
			// "handle"; any other ItemStack, including null, falls through to null.
			return (net.minecraft.server.v1_8_R3.ItemStack) Reflection.getFieldValue(stack, "handle");
		}
		
		return null;
	}
	
}
