// Stand-in for Bukkit's Entity, written for this project: not the server's code.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/**
 * An entity with its own UUID, standing still at its location.
 */
public class Entity {

	private final UUID uniqueId = UUID.randomUUID();
	private final Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location;
	}

}
