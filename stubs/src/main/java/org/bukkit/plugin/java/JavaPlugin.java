// Stand-in for Bukkit's JavaPlugin, written for this project: not the server's code.
package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final FileConfiguration config = new FileConfiguration();

	public FileConfiguration getConfig() {
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
