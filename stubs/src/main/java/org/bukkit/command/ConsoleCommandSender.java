// Stand-in for Bukkit's ConsoleCommandSender, written for this project: not the server's code.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
