/*
 * Keeps a registry of special item kinds keyed by identifier and marks item stacks as instances of
 * them with a nested compound stored under TAG_SPECIAL in the stack's tag. createSpecialItem
 * attaches that compound and writes the kind's identifier into it under TAG_ID.
 * getSpecialItem(ItemStack) reads the compound back and looks the identifier up, so a marked stack
 * only resolves while its kind is registered. deleteSpecialItem removes the compound again.
 */
package com.rennotro.mc.bukkit.items;

import com.rennotro.mc.bukkit.nbt.TagCompound;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class SpecialItemManager {

	public static final String PREFIX = "$SI_";
	/**
	 * Both keys share PREFIX, giving "$SI_ITEM_DATA" for the nested compound and "$SI_ID" for the
	 * identifier inside it.
	 */
	public static final String TAG_SPECIAL = PREFIX + "ITEM_DATA";
	public static final String TAG_ID = PREFIX + "ID";
	
	private final SpecialItemPlugin plugin;
	//identifier -> item
	private final Map<String, SpecialItem> items;
	private final ConfigurationSection config;
	
	public SpecialItemManager(SpecialItemPlugin plugin, ConfigurationSection config) {
		this.plugin = plugin;
		this.items = new HashMap<>();
		this.config = config;
	}
	
	public void registerItem(SpecialItem item) {
		// Registering a second item with the same identifier replaces the first.
		items.put(item.getUniqueIdentifier(), item);
	}
	
	public void unregisterItem(SpecialItem item) {
		items.remove(item.getUniqueIdentifier());
	}
	
	public SpecialItem getSpecialItem(String name) {
		return items.get(name);
	}
	
	/**
	 * Gives null unless the stack has the special compound, that compound holds an id, and the id
	 * is registered.
	 */
	public SpecialItemInstance getSpecialItem(ItemStack item) {
		TagCompound tag = getSpecialItemCompound(item);
		if(tag != null) {
			String id = tag.getString(TAG_ID);
			if(id != null) {
				SpecialItem specialItem = items.get(id);
				if(specialItem != null) {
					
					return new SpecialItemInstance(item, specialItem, tag);
					
				}
			}
		}
		
		return null;
	}
	
	/**
	 * An existing registered instance is returned as is, even if its type differs from itemType.
	 * Null when the stack has no server stack to hold the tag.
	 */
	public SpecialItemInstance createSpecialItem(ItemStack item, SpecialItem itemType) {
		SpecialItemInstance prevInstance = getSpecialItem(item);
		if(prevInstance != null) {
			return prevInstance;
		}
		// A stack with no server stack could not keep the tag, since setTag skips it, so it gets
		// null instead of an instance.
		if(ItemTagHelper.getItemStack(item) == null) {
			return null;
		}
		
		TagCompound tag = new TagCompound();
		// Attaches the still-empty compound, creating a base tag on the stack first if it has
		// none.
		setSpecialItemCompound(item, tag);
		tag.setString(TAG_ID, itemType.getUniqueIdentifier());
		return new SpecialItemInstance(item, itemType, tag);
	}
	
	public TagCompound deleteSpecialItem(ItemStack item) {
		// A stack with no tag at all yields null; otherwise the compound under TAG_SPECIAL is
		// fetched before the key is removed and then returned.
		TagCompound base = ItemTagHelper.getTag(item);
		if(base != null) {
			TagCompound tag = base.getCompound(TAG_SPECIAL);
			base.remove(TAG_SPECIAL);
			return tag;
		}
		return null;
	}
	
	private TagCompound getSpecialItemCompound(ItemStack item) {
		TagCompound base = ItemTagHelper.getTag(item);
		if(base != null && base.hasKey(TAG_SPECIAL)) {
			return base.getCompound(TAG_SPECIAL);
		}
		return null;
	}
	
	private void setSpecialItemCompound(ItemStack item, TagCompound tag) {
		TagCompound base = ItemTagHelper.getTag(item);
		// A fresh base compound is put on the stack before the special compound is added to it.
		if(base == null) {
			base = new TagCompound();
			ItemTagHelper.setTag(item, base);
		}
		base.set(TAG_SPECIAL, tag);
	}

}
