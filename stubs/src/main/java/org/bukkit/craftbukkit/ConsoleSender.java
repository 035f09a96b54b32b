// Stand-in for the server's console sender, written for this project: not the server's code.
package org.bukkit.craftbukkit;

import org.bukkit.command.ConsoleCommandSender;

/**
 * The console: it has every permission, and what it is sent is printed.
 */
public class ConsoleSender implements ConsoleCommandSender {

	private final CraftServer server;

	public ConsoleSender(CraftServer server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[console] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	@Override
	public String getName() {
		return "console";
	}

}
