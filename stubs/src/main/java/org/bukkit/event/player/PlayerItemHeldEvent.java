// Stand-in for Bukkit's PlayerItemHeldEvent, written for this project: not the server's code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {

	private final int previousSlot;
	private final int newSlot;

	public PlayerItemHeldEvent(Player player, int previousSlot, int newSlot) {
		super(player);
		this.previousSlot = previousSlot;
		this.newSlot = newSlot;
	}

	public int getPreviousSlot() {
		return previousSlot;
	}

	public int getNewSlot() {
		return newSlot;
	}

}
