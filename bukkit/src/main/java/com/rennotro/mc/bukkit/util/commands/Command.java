package com.rennotro.mc.bukkit.util.commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is required because executors read this annotation by reflection.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {

    /**
     * @return the name of the command.
     */
    public String name();
    
    /**
     * @return a description of the command, in a list.
     *          Each element of the list is a new line.
     */
    public String[] description();
    
    /**
     * @return how to use the command.
     */
    public String usage();
    
    /**
     * @return the required permission to use the command. An empty String
     *          specifies no permission.
     */
    public String permission();
    
    /**
     * @return the types of senders that are allowed to execute this command.
     *          defaults to all senders.
     * @see SenderType
     */
    public int senderTypes() default SenderType.ALL;
    
    /**
     * @return the minimum number of arguments that this command supports.
     */
    public int minArgs() default 0;
    
    /**
     * @return the maximum number of arguments that this command supports.
     *          if -1, there is no maximum length restriction.
     */
    public int maxArgs() default -1;
    
}
