// Stand-in for Bukkit's CommandSender, written for this project: not the server's code.
package org.bukkit.command;

public interface CommandSender {

	public void sendMessage(String message);

	public default void sendMessage(String[] messages) {
		for(String message : messages) {
			sendMessage(message);
		}
	}

	public boolean hasPermission(String permission);

	public String getName();

}
