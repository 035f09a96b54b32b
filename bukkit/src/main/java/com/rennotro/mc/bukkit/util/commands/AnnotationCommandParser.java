/*
 * Dispatches a command to sub-command executors keyed by the first argument and answers a built-in
 * help word. Sections are registered by name, one at a time or by scanning a host object's
 * declared methods for valid @Command methods. A matching first argument gets the remaining
 * arguments. "help" prints one section's details or the whole list. Anything else, including no
 * arguments, goes to the optional empty-argument executor or, if there is none, to the help list.
 */
package com.rennotro.mc.bukkit.util.commands;

import com.rennotro.mc.bukkit.util.Messenger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class AnnotationCommandParser implements CommandExecutorEXT {

    /**
     * Checked only after the section map, so a section named "help" hides the built-in help.
     */
    public static final String HELP = "help";
    
    private Command info;
    private Messenger messenger;
    private CommandExecutorEXT emptyExecutor;
    private Map<String, CommandExecutorEXT> subSections;

    public AnnotationCommandParser(String commandName, Messenger messenger) {
        this(new CustomCommand(commandName), messenger);
    }
    
    public AnnotationCommandParser(Command info, Messenger messenger) {
        this.info = info;
        this.messenger = messenger;
        subSections = new HashMap<>();
    }
    
    public AnnotationCommandParser(CommandExecutorEXT emptyExecutor, Messenger messenger) {
        this.info = emptyExecutor.getCommandInfo();
        this.emptyExecutor = emptyExecutor;
        this.messenger = messenger;
        subSections = new HashMap<>();
    }
    
    public void addSection(CommandExecutorEXT section) {
        // Keyed by the annotation name; a later section with the same name replaces the earlier
        // one.
        subSections.put(section.getCommandInfo().name(), section);
    }

    @Override
    public Command getCommandInfo() {
        return info;
    }
    
    public void addSections(Object host) {
        // Methods lacking @Command or the single CommandWrapper parameter make the factory log an
        // error and return null, so they are skipped. Only methods declared on the host's own
        // class are scanned, not inherited ones.
        for(Method m : host.getClass().getDeclaredMethods()) {
            AnnotationCommandExecutor executor = AnnotationCommandExecutor.getCommandExecutor(host, m, messenger);
            if(executor != null) {
                addSection(executor);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        if(args.length == 0) {
            return onEmptyCommand(sender, command, label, args);
        } else {
            String subCommand = args[0];
            CommandExecutorEXT subExecutor = subSections.get(subCommand);
            if(subExecutor != null) {
                // Drops the sub-command name so the section sees only its own arguments, e.g.
                // [give, a, b] becomes [a, b].
                String[] newArgs = Arrays.copyOfRange(args, 1, args.length);
                return subExecutor.onCommand(sender, command, label, newArgs);
            } else if(HELP.equals(subCommand)) {
                if(args.length > 1) {
                    subExecutor = subSections.get(args[1]);
                    // An unknown name after help sends nothing, yet the call still counts as
                    // handled.
                    if(subExecutor != null) {
                        sendHelpMessage(sender, subExecutor);
                    }
                } else {
                    sendHelpList(sender);
                }
                return true;
            } else {
                // Unmatched input is passed on whole, first word included.
                return onEmptyCommand(sender, command, label, args);
            }
        }
    }
    
    private void sendHelpMessage(CommandSender sender, CommandExecutorEXT command) {
        Command info = command.getCommandInfo();
        sender.sendMessage(messenger.prefix("Help for \"" + this.info.name() + " " + info.name() + "\":", "Usage: " + info.name() + " " + info.usage()));
        String[] description = info.description();
        if(description != null && description.length > 0) {
            sender.sendMessage(messenger.prefix(description));
        }
        int senderType = SenderType.getSenderType(sender);
        // Repeats the executor's sender-type and permission checks so help can tell this sender
        // whether the command would run for them.
        if((info.senderTypes() & senderType) == 0) {
            sender.sendMessage(messenger.prefix("You can not use this command."));
        } else {
            String perm = info.permission();
            if(!perm.isEmpty() && !sender.hasPermission(perm)) {
                sender.sendMessage(messenger.prefix("You do not have permission to use this command."));
            } else {
                sender.sendMessage(messenger.prefix("You have permission to use this command."));
            }
        }
    }
    
    private void sendHelpList(CommandSender sender) {
        sender.sendMessage(messenger.prefix("Help for \"" + info.name() + "\":"));
        String[] description = info.description();
        if(description != null && description.length > 0) {
            sender.sendMessage(messenger.prefix(description));
        }
        // One extra slot holds the heading line; entries follow HashMap iteration order, not the
        // order sections were added.
        String[] cmdList = new String[subSections.size() + 1];
        cmdList[0] = "Sub-commands:";
        int i = 1;
        for(Map.Entry<String, CommandExecutorEXT> commandEntry : subSections.entrySet()) {
            cmdList[i++] = commandEntry.getKey() + " " + commandEntry.getValue().getCommandInfo().usage();
        }
        sender.sendMessage(messenger.prefix(cmdList));
    }

    private boolean onEmptyCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Only the constructor taking an executor sets emptyExecutor; with the others it stays
        // null and bare calls fall back to the help list.
        return emptyExecutor == null
                ? onDefaultCommand(sender, command, label, args)
                : emptyExecutor.onCommand(sender, command, label, args);
    }

    private boolean onDefaultCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        sendHelpList(sender);
        return true;
    }

}
