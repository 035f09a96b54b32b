package com.rennotro.mc.bukkit.util;

import java.util.Arrays;

/**
 * Formats a plug-in's chat lines with its name in front.
 */
public class Messenger {

    private final String prefix;

    public Messenger(String name) {
        this.prefix = "[" + name + "] ";
    }

    /**
     * Each line with the plug-in's name in front, for sendMessage(String[]).
     */
    public String[] prefix(String... lines) {
        String[] prefixed = new String[lines.length];
        for(int i = 0; i < lines.length; i++) {
            prefixed[i] = prefix + lines[i];
        }
        return prefixed;
    }

    public String combine(String[] args) {
        return combine(args, 0);
    }

    /**
     * Joins the arguments from start on with single spaces.
     */
    public String combine(String[] args, int start) {
        return String.join(" ", Arrays.copyOfRange(args, start, args.length));
    }

}
