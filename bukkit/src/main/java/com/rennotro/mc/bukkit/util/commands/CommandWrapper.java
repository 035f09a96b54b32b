/*
 * Bundles the four values Bukkit passes to a command handler into one object, the only parameter a
 * command method receives.
 */
package com.rennotro.mc.bukkit.util.commands;

import java.util.Arrays;

import org.bukkit.command.CommandSender;

public class CommandWrapper {

    private CommandSender sender;
    private org.bukkit.command.Command cmd;
    private String alias;
    private String[] args;

    public CommandWrapper(CommandSender sender, org.bukkit.command.Command cmd, String alias, String[] args) {
        this.sender = sender;
        this.cmd = cmd;
        this.alias = alias;
        this.args = args;
    }

    public CommandSender getSender() {
        return sender;
    }

    public org.bukkit.command.Command getCommand() {
        return cmd;
    }

    public String getAlias() {
        return alias;
    }

    public String[] getArgs() {
        return args;
    }
    
    public int getSize() {
        return args.length;
    }
    
    /**
     * Returns null for any index outside the arguments, negative ones included, instead of
     * throwing; with two arguments, getArg(2) gives null.
     */
    public String getArg(int index) {
        try {
            return args[index];
        } catch(Exception e) {
            return null;
        }
    }
    
    @Override
    public String toString() {
        return "CommandWrapper[sender = " + sender.getName() + ", command = " + cmd + ", alias = " + alias + ", args = " + Arrays.toString(args) + "]";
    }

}
