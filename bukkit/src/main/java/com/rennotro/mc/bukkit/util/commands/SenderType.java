/*
 * Sorts a command sender into one of five single-bit flags, which @Command's senderTypes combines
 * with bitwise OR into a mask.
 */
package com.rennotro.mc.bukkit.util.commands;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.entity.Player;

public class SenderType {
    
    public static final int COMMAND_BLOCK = 1 << 0;
    public static final int CONSOLE = 1 << 1;
    public static final int PLAYER = 1 << 2;
    public static final int REMOTE_CONSOLE = 1 << 3;
    public static final int UNKNOWN = 1 << 4;
    /**
     * All five bits set, value 31.
     */
    public static final int ALL = COMMAND_BLOCK | CONSOLE | PLAYER | REMOTE_CONSOLE | UNKNOWN;
    
    /**
     * The checks run in a fixed order and the first match wins; a sender of none of the four
     * listed kinds counts as UNKNOWN.
     */
    public static int getSenderType(CommandSender sender) {
        if(sender instanceof Player) {
            return PLAYER;
        } else if (sender instanceof ConsoleCommandSender) {
            return CONSOLE;
        } else if (sender instanceof BlockCommandSender) {
            return COMMAND_BLOCK;
        } else if (sender instanceof RemoteConsoleCommandSender) {
            return REMOTE_CONSOLE;
        } else {
            return UNKNOWN;
        }
    }
    
}
