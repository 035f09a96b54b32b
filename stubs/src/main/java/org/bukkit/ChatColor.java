// Stand-in for Bukkit's ChatColor, written for this project: not the server's code.
package org.bukkit;

public enum ChatColor {
	RED('c');

	public static final char COLOR_CHAR = '\u00a7';

	private final char code;

	private ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

}
