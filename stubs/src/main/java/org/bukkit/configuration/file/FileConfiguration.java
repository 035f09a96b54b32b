// Stand-in for Bukkit's FileConfiguration, written for this project: not the server's code.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A plug-in's configuration; it starts empty and is never saved.
 */
public class FileConfiguration extends ConfigurationSection {
}
