// Stand-in for Bukkit's RemoteConsoleCommandSender, written for this project: not the server's code.
package org.bukkit.command;

public interface RemoteConsoleCommandSender extends CommandSender {
}
