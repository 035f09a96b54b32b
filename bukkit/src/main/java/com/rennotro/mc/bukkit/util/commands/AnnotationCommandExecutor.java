/*
 * Wraps one method marked with @Command that takes a single CommandWrapper, so it can act as a
 * Bukkit command handler. Construction checks the annotation and the parameter list, then makes
 * the method accessible. Each onCommand call checks argument count, then sender type, then
 * permission, before invoking the method reflectively on the host. A failed check sends a red
 * error line through the messenger and returns true.
 */
package com.rennotro.mc.bukkit.util.commands;

import com.rennotro.mc.bukkit.util.Messenger;
import com.rennotro.util.Reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class AnnotationCommandExecutor implements CommandExecutorEXT {
    
    /**
     * Turns a construction failure into a SEVERE log entry and a null result instead of an
     * exception, so callers must check for null.
     */
    public static AnnotationCommandExecutor getCommandExecutor(Object host, String commandMethod, Messenger messenger) {
        try {
            return new AnnotationCommandExecutor(host, commandMethod, messenger);
        } catch(IllegalArgumentException ex) {
            Logger.getLogger(AnnotationCommandExecutor.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    public static AnnotationCommandExecutor getCommandExecutor(Object host, Method commandMethod, Messenger messenger) {
        try {
            return new AnnotationCommandExecutor(host, commandMethod, messenger);
        } catch(IllegalArgumentException ex) {
            Logger.getLogger(AnnotationCommandExecutor.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    /**
     * Compared with Arrays.equals, so the method must take exactly one parameter whose declared
     * type is CommandWrapper itself.
     */
    private static Class[] paramTypes = {CommandWrapper.class};

    private Object host;
    private Method command;
    private Command commandInfo;
    private Messenger messenger;

    public AnnotationCommandExecutor(Object host, String commandMethod, Messenger messenger) {
        // Finds the method by name on the host's runtime class, then passes it through the
        // validating constructor below.
        this(host, Reflection.getMethod(host.getClass(), commandMethod, paramTypes), messenger);
    }
    
    public AnnotationCommandExecutor(Object host, Method commandMethod, Messenger messenger) {
        this.host = host;
        this.command = commandMethod;
        this.commandInfo = commandMethod.getAnnotation(Command.class);
        if(commandInfo == null || !Arrays.equals(commandMethod.getParameterTypes(), paramTypes)) {
            throw new IllegalArgumentException("Invalid command method passed: " + commandMethod + "\n"
                    + "Method must have an @Command annotation and take a single parameter of type CommandWrapper");
        }
        // Lets methods that are private or otherwise not accessible be invoked later.
        this.command.setAccessible(true);
        this.messenger = messenger;
    }

    @Override
    public Command getCommandInfo() {
        return commandInfo;
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        int minArgs = commandInfo.minArgs();
        int maxArgs = commandInfo.maxArgs();
        int argLen = args.length;
        //verify correct number of arguments
        if(!(argLen >= minArgs && (argLen <= maxArgs || maxArgs < 0))) {
            sendErrorMessage(sender, "Incorrect number of arguments. Minimum: " + minArgs + ", Maximum: " + maxArgs);
            return true;
        }
        //verify correct sender type
        int senderType = SenderType.getSenderType(sender);
        // The sender's single bit must appear in the senderTypes mask; for example, PLAYER (4)
        // against CONSOLE|PLAYER (6) gives 4 and passes.
        if((commandInfo.senderTypes() & senderType) == 0) {
            sendErrorMessage(sender, "You can not use this command.");
            return true;
        }
        //verify permission
        String perm = commandInfo.permission();
        if(!perm.isEmpty() && !sender.hasPermission(perm)) {
            sendErrorMessage(sender, "You do not have permission to use this command.");
            return true;
        }
        //execute command
        CommandWrapper wrapper = new CommandWrapper(sender, command, label, args);
        try {
            Object result = this.command.invoke(host, wrapper);
            // A void method yields null and counts as handled; only a Boolean result, boxed from a
            // primitive boolean or not, is passed back to Bukkit.
            return result instanceof Boolean ? (Boolean) result : true;
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            Logger.getLogger(AnnotationCommandExecutor.class.getName()).log(Level.SEVERE, "Failed to invoke method " + this.command, ex);
            return true;
        }
    }
    
    private void sendErrorMessage(CommandSender sender, String error) {
        sender.sendMessage(messenger.prefix(ChatColor.RED + error));
    }

}
