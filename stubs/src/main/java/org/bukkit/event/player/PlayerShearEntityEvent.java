// Stand-in for Bukkit's PlayerShearEntityEvent, written for this project: not the server's code.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerShearEntityEvent extends PlayerEvent {

	private final Entity entity;

	public PlayerShearEntityEvent(Player player, Entity entity) {
		super(player);
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

}
