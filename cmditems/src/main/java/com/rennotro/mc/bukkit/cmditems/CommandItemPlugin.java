/*
 * Bukkit plugin entry point: on enable it builds one shared Messenger, registers a CommandItem
 * both as an event listener and with the SpecialItemPlugin item manager, and routes the
 * "commanditems" command through an annotation-based parser that holds an ItemCommandExecutor
 * section.
 */
package com.rennotro.mc.bukkit.cmditems;

import com.rennotro.mc.bukkit.items.SpecialItemPlugin;
import com.rennotro.mc.bukkit.util.Messenger;
import com.rennotro.mc.bukkit.util.commands.AnnotationCommandParser;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandItemPlugin extends JavaPlugin {

    private static CommandItemPlugin instance;

    private Messenger messenger;
    private CommandItem item;
    private AnnotationCommandParser commandExecutor;

    public static CommandItemPlugin getInstance() {
        return instance;
    }

    public void onEnable() {
        // This is set first so that getInstance works for anything built below. onDisable clears
        // it, so callers get null outside the enabled period.
        instance = this;

        messenger = new Messenger("Command Items");

        //create and register command item
        item = new CommandItem();
        Bukkit.getPluginManager().registerEvents(item, this);
        // This relies on SpecialItemPlugin.getInstance() returning a live instance at this point
        // in enabling.
        SpecialItemPlugin.getInstance().getItemManager().registerItem(item);

        //create and register command executor
        commandExecutor = new AnnotationCommandParser("commanditems", messenger);
        commandExecutor.addSections(new ItemCommandExecutor(messenger));
        // Bukkit's getPluginCommand returns null for a command the plugin does not declare, so
        // this line needs "commanditems" declared for this plugin.
        Bukkit.getPluginCommand("commanditems").setExecutor(commandExecutor);
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public CommandItem getCommandItem() {
        return item;
    }

    public AnnotationCommandParser getCommandExecutor() {
        return commandExecutor;
    }

    public void onDisable() {
        instance = null;
    }
}
