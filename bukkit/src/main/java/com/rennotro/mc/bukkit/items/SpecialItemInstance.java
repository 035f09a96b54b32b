package com.rennotro.mc.bukkit.items;

import com.rennotro.mc.bukkit.nbt.TagCompound;

import org.bukkit.inventory.ItemStack;

/**
 * A stack marked as a special item, with its registered type and the special compound stored on
 * it.
 */
public class SpecialItemInstance {

	/**
	 * Null unless the stack is a special item of a registered type.
	 */
	public static SpecialItemInstance getSpecialItem(ItemStack item) {
		return SpecialItemPlugin.getInstance().getItemManager().getSpecialItem(item);
	}
	
	public static SpecialItemInstance createSpecialItem(ItemStack item, SpecialItem itemType) {
		return SpecialItemPlugin.getInstance().getItemManager().createSpecialItem(item, itemType);
	}
	
	private final ItemStack item;
	private final SpecialItem itemType;
	private final TagCompound tag;
	
	public SpecialItemInstance(ItemStack item, SpecialItem itemType, TagCompound tag) {
		this.item = item;
		this.itemType = itemType;
		this.tag = tag;
	}
	
	public TagCompound getTag() {
		return tag;
	}
	
	public SpecialItem getItemType() {
		return itemType;
	}
	
	/**
	 * Strips the special data from the stack.
	 */
	public void delete() {
		SpecialItemPlugin.getInstance().getItemManager().deleteSpecialItem(item);
	}

}
