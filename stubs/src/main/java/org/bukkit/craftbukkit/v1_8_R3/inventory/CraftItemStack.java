// Stand-in for CraftBukkit's CraftItemStack, written for this project: not the server's code.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * A Bukkit stack around the server's stack, kept in the field handle.
 */
public class CraftItemStack extends ItemStack {

	private final net.minecraft.server.v1_8_R3.ItemStack handle;

	public CraftItemStack(net.minecraft.server.v1_8_R3.ItemStack handle) {
		this.handle = handle;
	}

}
