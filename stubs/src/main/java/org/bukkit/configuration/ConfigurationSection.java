// Stand-in for Bukkit's ConfigurationSection, written for this project: not the server's code.
package org.bukkit.configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Named sub-sections, held in memory.
 */
public class ConfigurationSection {

	private final Map<String, ConfigurationSection> sections = new HashMap<>();

	public ConfigurationSection getConfigurationSection(String path) {
		return sections.get(path);
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		sections.put(path, section);
		return section;
	}

}
