// Stand-in for Bukkit's EntityShootBowEvent, written for this project: not the server's code.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, this stub has no force and cannot be cancelled.
 */
public class EntityShootBowEvent extends Event {

	private final Entity entity;
	private final ItemStack bow;
	private final Entity projectile;

	public EntityShootBowEvent(Entity entity, ItemStack bow, Entity projectile) {
		this.entity = entity;
		this.bow = bow;
		this.projectile = projectile;
	}

	public Entity getEntity() {
		return entity;
	}

	public ItemStack getBow() {
		return bow;
	}

	public Entity getProjectile() {
		return projectile;
	}

}
