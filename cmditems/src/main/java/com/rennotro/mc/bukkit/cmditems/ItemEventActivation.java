/*
 * Captures one use of a special item (the player, an optional target entity, the item, the trigger
 * and the command sender). It turns a command template into a dispatched command by substituting
 * every Placeholders token.
 */
package com.rennotro.mc.bukkit.cmditems;

import com.rennotro.mc.bukkit.items.SpecialItemInstance;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ItemEventActivation {

    private final Player player;
    private final Entity target;
    private final SpecialItemInstance item;
    private final Events event;
    private final CommandSender sender;

    public ItemEventActivation(Player player, Entity target, SpecialItemInstance item, Events event, CommandSender sender) {
        this.player = player;
        this.target = target;
        this.item = item;
        this.event = event;
        this.sender = sender;
    }

    public Player getPlayer() {
        return player;
    }

    public Entity getTarget() {
        return target;
    }

    public SpecialItemInstance getItem() {
        return item;
    }

    public Events getEvent() {
        return event;
    }

    /**
     * Resolves each placeholder in declaration order. A getValue that throws, such as a target
     * coordinate when the target is null, falls back to the default value. A null value for a
     * token that appears in the command aborts the whole dispatch, so no half-filled command runs.
     */
    public void execute(String rawCommand) {
        String command = rawCommand;
        for(Placeholders placeholder : Placeholders.values()) {
            String placeholderString = placeholder.getPlaceHolder();
            String value;
            try {
                value = placeholder.getValue(this);
            }catch(Exception e) {
                value = placeholder.getDefaultValue();
            }
            if(value == null && command.contains(placeholderString)) {
                return;
            }
            command = command.replaceAll(placeholderString, value);
        }
        Bukkit.dispatchCommand(sender, command);
    }

}
