// Stand-in for Bukkit's BlockCommandSender, written for this project: not the server's code.
package org.bukkit.command;

public interface BlockCommandSender extends CommandSender {
}
