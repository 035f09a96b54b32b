// Stand-in for Bukkit's Event, written for this project: not the server's code.
package org.bukkit.event;

public abstract class Event {
}
