// Stand-in for Bukkit's ChatColor, written for this project: not the server's code.
package org.bukkit;

public enum ChatColor {
	RED('c');

	private final char code;

	private ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
