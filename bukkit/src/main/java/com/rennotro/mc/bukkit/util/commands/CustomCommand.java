package com.rennotro.mc.bukkit.util.commands;

import java.lang.annotation.Annotation;

/**
 * Command info made from a name alone: no description, usage or permission, all senders and any
 * number of arguments.
 */
public class CustomCommand implements Command {

    private final String name;

    public CustomCommand(String name) {
        this.name = name;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String[] description() {
        return new String[0];
    }

    @Override
    public String usage() {
        return "";
    }

    @Override
    public String permission() {
        return "";
    }

    @Override
    public int senderTypes() {
        return SenderType.ALL;
    }

    @Override
    public int minArgs() {
        return 0;
    }

    @Override
    public int maxArgs() {
        return -1;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Command.class;
    }

}
