// Stand-in for Bukkit's PlayerInventory, written for this project: not the server's code.
package org.bukkit.inventory;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;

/**
 * Nine hotbar slots, each with its own plain item; slot 0 starts in hand.
 */
public class PlayerInventory {

	private final ItemStack[] items = new ItemStack[9];
	private int heldItemSlot;

	public PlayerInventory() {
		for(int i = 0; i < items.length; i++) {
			items[i] = new CraftItemStack(new net.minecraft.server.v1_8_R3.ItemStack());
		}
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public ItemStack getItemInHand() {
		return items[heldItemSlot];
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		if(slot < 0 || slot >= items.length) {
			throw new IllegalArgumentException("Slot is not between 0 and 8: " + slot);
		}
		heldItemSlot = slot;
	}

}
