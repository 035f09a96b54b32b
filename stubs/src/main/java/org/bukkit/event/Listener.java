// Stand-in for Bukkit's Listener, written for this project: not the server's code.
package org.bukkit.event;

public interface Listener {
}
