// Stand-in for Bukkit's PlayerItemDamageEvent, written for this project: not the server's code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemDamageEvent extends PlayerEvent {

	private final ItemStack item;

	public PlayerItemDamageEvent(Player player, ItemStack item) {
		super(player);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

}
