/*
 * A Bukkit command executor that can also report the @Command metadata describing it.
 */
package com.rennotro.mc.bukkit.util.commands;

import org.bukkit.command.CommandExecutor;

public interface CommandExecutorEXT extends CommandExecutor {
    
    public Command getCommandInfo();
    
}
