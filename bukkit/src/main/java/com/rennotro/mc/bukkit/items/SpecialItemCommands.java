/*
 * Handles the info and delete subcommands on the stack in the sender's hand. Each looks the stack
 * up through SpecialItemInstance.getSpecialItem and sends a prefixed not-special message when that
 * gives null. Otherwise info prints the type identifier and the readable tag, and delete strips
 * the special data. The Command annotations limit both to players with no arguments, and the
 * sender is turned away before the method runs, so the casts to Player hold.
 */
package com.rennotro.mc.bukkit.items;

import com.rennotro.mc.bukkit.util.Messenger;
import com.rennotro.mc.bukkit.util.commands.Command;
import com.rennotro.mc.bukkit.util.commands.CommandWrapper;
import com.rennotro.mc.bukkit.util.commands.SenderType;

import org.bukkit.entity.Player;

/**
 * Subcommands of /specialitems, on the special item in the player's hand.
 */
public class SpecialItemCommands {

	private final Messenger messenger;
	
	public SpecialItemCommands(Messenger messenger) {
		this.messenger = messenger;
	}
	
	@Command(name = "info", description = "Shows the special type and data of the item in your hand.",
			usage = "", permission = "specialitems.cmd.info", senderTypes = SenderType.PLAYER, maxArgs = 0)
	public void onInfo(CommandWrapper wrapper) {
		// The cast holds because senderTypes = PLAYER refuses other senders first; the console
		// gets a refusal message instead.
		Player player = (Player) wrapper.getSender();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(player.getItemInHand());
		if(specialItem == null) {
			player.sendMessage(messenger.prefix("The item you hold is not a special item."));
		}else {
			// Both lines go out in one message, each with the prefix, e.g. "Special item type:
			// TEST" then "Special data: {$SI_ID:"TEST"}" as SpecialItemsTest expects.
			player.sendMessage(messenger.prefix("Special item type: " + specialItem.getItemType().getUniqueIdentifier(),
					"Special data: " + specialItem.getTag().getReadableString()));
		}
	}
	
	@Command(name = "delete", description = "Removes the special data from the item in your hand.",
			usage = "", permission = "specialitems.cmd.delete", senderTypes = SenderType.PLAYER, maxArgs = 0)
	public void onDelete(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(player.getItemInHand());
		if(specialItem == null) {
			player.sendMessage(messenger.prefix("The item you hold is not a special item."));
		}else {
			// Deletes through the item manager on the held stack itself, so a later info on it
			// reports no special item.
			specialItem.delete();
			player.sendMessage(messenger.prefix("The special data of your held item has been deleted."));
		}
	}

}
