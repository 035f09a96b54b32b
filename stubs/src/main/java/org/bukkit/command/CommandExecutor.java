// Stand-in for Bukkit's CommandExecutor, written for this project: not the server's code.
package org.bukkit.command;

public interface CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args);

}
