/*
 * Plugin entry point. On enable it publishes itself through the static instance, builds the item
 * manager from the "item-manager" config section, and creates a messenger and the "specialitems"
 * command parser. The getters return null until onEnable has run, and getInstance returns null
 * again after onDisable.
 */
package com.rennotro.mc.bukkit.items;

import com.rennotro.mc.bukkit.util.Messenger;
import com.rennotro.mc.bukkit.util.commands.AnnotationCommandParser;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SpecialItemPlugin extends JavaPlugin {
	
	public static final String CONFIG_ITEM_MANAGER = "item-manager";
	
	/**
	 * Set in onEnable and cleared in onDisable.
	 */
	private static SpecialItemPlugin instance;
	
	private SpecialItemManager itemManager;
	private Messenger messenger;
	private AnnotationCommandParser commandExecutor;
	
	public static SpecialItemPlugin getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		FileConfiguration config = getConfig();
		ConfigurationSection managerConfig = config.getConfigurationSection(CONFIG_ITEM_MANAGER);
		// Creating the section when it is missing means the manager is always given a non-null
		// section.
		if(managerConfig == null) {
			managerConfig = config.createSection(CONFIG_ITEM_MANAGER);
		}
		itemManager = new SpecialItemManager(this, managerConfig);
		
		messenger = new Messenger("Special Items");
		
		commandExecutor = new AnnotationCommandParser("specialitems", messenger);
		// The command sections share the messenger that the parser was given.
		commandExecutor.addSections(new SpecialItemCommands(messenger));
		
		// The command has to be declared in the plugin description, because getPluginCommand
		// returns null for an unknown name and this line would then throw.
		Bukkit.getPluginCommand("specialitems").setExecutor(commandExecutor);
	}
	
	public Messenger getMessenger() {
		return messenger;
	}
	
	public AnnotationCommandParser getCommandExecutor() {
		return commandExecutor;
	}
	
	@Override
	public void onDisable() {
		instance = null;
	}
	
	public SpecialItemManager getItemManager() {
		return itemManager;
	}

}
