/*
 * Handles the /commanditems subcommands, which create command items and edit them through the held
 * item's special-item tag. Every player-only handler casts the sender to Player and reads the held
 * item with SpecialItemInstance.getSpecialItem. The editing handlers then compare the item's type
 * by identity with the plugin's CommandItem before touching the tag. The tag holds a "COMMANDS"
 * string list, the "EXECUTE_AS_CONSOLE" and "CUSTOM_PERMISSION" keys, and one boolean per Events
 * key. onCreate must run first on a plain item, because it writes the keys the other handlers
 * read. The events and placeholders commands only list enum values and work with any sender type.
 */
package com.rennotro.mc.bukkit.cmditems;

import com.rennotro.mc.bukkit.items.SpecialItemInstance;
import com.rennotro.mc.bukkit.nbt.TagBase;
import com.rennotro.mc.bukkit.nbt.TagCompound;
import com.rennotro.mc.bukkit.nbt.TagList;
import com.rennotro.mc.bukkit.util.Messenger;
import com.rennotro.mc.bukkit.util.commands.Command;
import com.rennotro.mc.bukkit.util.commands.CommandWrapper;
import com.rennotro.mc.bukkit.util.commands.SenderType;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Subcommands of /commanditems. Every item-editing command first checks that the held item is a
 * special item whose type is this plugin's CommandItem.
 */
public class ItemCommandExecutor {
	
	/**
	 * Shared by every handler to put the plugin prefix on replies and to join argument arrays into
	 * one command string.
	 */
	private final Messenger messenger;
	
	public ItemCommandExecutor(Messenger messenger) {
		this.messenger = messenger;
	}
	
	@Command(name = "create", description = {"Creates a special item that issues commands when it is used.", 
			"The special data is transferred to the item in your hand.",
			"Do not put a / in front of the command, if you choose to add one.",
            "%player% can be used to reference the player using the item.",
            "For more placeholders, use \"/commanditems placeholders\"",
			"The -c command causes the item's commands to be executed by the console instead of the holder.",
			"The -p command adds a permission requirement to the use of the item.",
			"More commands can be added to the item later."}, 
			usage = "[-c] [-p=<permission>] [command]", permission = "commanditems.cmd.create", senderTypes = SenderType.PLAYER)
	public void onCreate(CommandWrapper wrapper) {
		// The cast assumes the sender is a player.
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		// A null result means the held item has no special data, and that is the only case in
		// which onCreate proceeds.
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		// Only a plain item is converted. An item that is already any kind of special item is left
		// untouched.
		if(specialItem == null) {
			player.sendMessage(messenger.prefix("Creating command item..."));
			// Binds the held item to the plugin's single CommandItem type. A null return is
			// treated as the item being unable to store data, so nothing is written.
			specialItem = SpecialItemInstance.createSpecialItem(item, CommandItemPlugin.getInstance().getCommandItem());
			if(specialItem == null) {
				player.sendMessage(messenger.prefix("The item you hold can not hold special data."));
				return;
			}
			
			TagCompound tag = specialItem.getTag();
			TagList commands = new TagList();
			// The list is stored before the flags are parsed, so a created item always has a
			// COMMANDS key, even when no command was given.
			tag.set("COMMANDS", commands);
			
			// Leading "-" arguments are flags. Parsing stops at the first argument without a dash,
			// and everything from there on is joined into one command.
			int i = 0;
			String[] args = wrapper.getArgs();
			// i is declared outside the loop so that, once the loop ends, it marks where the
			// command text begins. When every argument is a flag it equals args.length.
			for(; i < args.length; i ++) {
				String arg = args[i];
				if(!arg.startsWith("-")) {
					break;
				}
				// A bare "-" has no second character and gets a blank id, which falls through to
				// the invalid-flag branch.
				char id = arg.length() > 1 ? arg.charAt(1) : ' ';
				if(id == 'c') {
					// Repeating -c just writes the same key again.
					tag.setBoolean("EXECUTE_AS_CONSOLE", true);
					player.sendMessage(messenger.prefix("Commands will be dispatched as the console."));
				}else if(id == 'p' && arg.length() > 2) {
					// Skips the "-p=" prefix, so "-p=foo.use" stores "foo.use".
					String permission = arg.substring(3, arg.length());
					// The character at index 2 is skipped whatever it is, so "-p:foo" also stores
					// "foo". A bare "-p" has length 2 and is reported as invalid. A later -p flag
					// overwrites an earlier one.
					tag.setString("CUSTOM_PERMISSION", permission);
					player.sendMessage(messenger.prefix("Use of this item's commands requires an additional permission: " + permission));
				}else {
					player.sendMessage(messenger.prefix("Ignoring invalid flag: " + arg));
				}
			}
			// No command is added when only flags were given, and the list stays empty.
			if(args.length > i) {
				// Joins the arguments from index i onward. For example, args ["-c", "say", "hi"]
				// stop the loop at i = 1, so "say" and "hi" form the single stored command.
				String command = messenger.combine(args, i);
				player.sendMessage(messenger.prefix("Added command: " + command));
				commands.addString(command);
			}
			
			// Every event key is written explicitly, so a new item carries all event settings, and
			// only the right-click types are true.
			for(Events event : Events.values()) {
				// Each Events constant supplies its own default. The loop writes false keys too,
				// so every event key exists on the new item.
				boolean value = event.getDefaultSetting();
				if(value) {
					player.sendMessage(messenger.prefix("Item will be activated by event type: " + event.name()));
				}
				tag.setBoolean(event.getKey(), value);
			}
			
			player.sendMessage(messenger.prefix("Your item has been created."));
		}else {
			player.sendMessage(messenger.prefix("The item you hold is already a special item."));
		}
	}
	
	@Command(name = "delete", description = "Removes the special item command data from the item in your hand.", 
			usage = "", permission = "commanditems.cmd.delete", senderTypes = SenderType.PLAYER, maxArgs = 0)
	public void onDelete(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		// Unlike onCreate, deletion is refused for special items of any other type, so only
		// command items lose their data here.
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		// Identity comparison with the single CommandItem created at enable.
		if(specialItem == null || specialItem.getItemType() != CommandItemPlugin.getInstance().getCommandItem()) {
			player.sendMessage(messenger.prefix("The item you hold is not a command item."));
		}else {
			// Removes the special data through SpecialItemInstance. The reply follows, so it is
			// sent only after delete returns without throwing.
			specialItem.delete();
			
			player.sendMessage(messenger.prefix("The custom data for your held command item has been deleted."));
		}
	}
	
	@Command(name = "add", description = {"Adds a command to the item in your hand, if it is a command item.",
            "Do not put a / in front of the command.",
            "%player% can be used to reference the player using the item.",
            "For more placeholders, use \"/commanditems placeholders\""}, 
			usage = "<command>", permission = "commanditems.cmd.add", 
			senderTypes = SenderType.PLAYER, minArgs = 1)
	public void onAdd(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		if(specialItem == null || specialItem.getItemType() != CommandItemPlugin.getInstance().getCommandItem()) {
			player.sendMessage(messenger.prefix("The item you hold is not a command item."));
		}else {
			player.sendMessage(messenger.prefix("Adding command to your held item..."));
			TagCompound tag = specialItem.getTag();
			// Reads the list that onCreate stored under COMMANDS, with string entries.
			TagList commands = tag.getList("COMMANDS", TagBase.ID_STRING);
			// All arguments are joined into one command, so a command with spaces stays whole.
			String command = messenger.combine(wrapper.getArgs());
			// New commands go to the end of the list. Their position is the index that info shows
			// and that set and remove accept.
			commands.addString(command);
			
			player.sendMessage(messenger.prefix("Added command: " + command));
		}
	}
	
	@Command(name = "set", description = {"Adds a command to the item in your hand, if it is a command item.",
			"The command is inserted into the item's list of commands at the specified index.",
            "Do not put a / in front of the command.",
            "%player% can be used to reference the player using the item.",
            "For more placeholders, use \"/commanditems placeholders\""}, 
			usage = "<index> <command>", permission = "commanditems.cmd.add",
			senderTypes = SenderType.PLAYER, minArgs = 2)
	public void onSet(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		// This handler shares the commanditems.cmd.add permission with onAdd, so any sender
		// allowed to add may also place a command at an index.
		if(specialItem == null || specialItem.getItemType() != CommandItemPlugin.getInstance().getCommandItem()) {
			player.sendMessage(messenger.prefix("The item you hold is not a command item."));
		}else {
			TagCompound tag = specialItem.getTag();
			TagList commands = tag.getList("COMMANDS", TagBase.ID_STRING);
			String[] args = wrapper.getArgs();
			try {
				// The first argument is the index and the rest form the command.
				int index = Integer.parseInt(args[0]);
				String command = messenger.combine(args, 1);
				// An invalid index from setString surfaces as an IndexOutOfBoundsException, which
				// is caught below and leaves the list as it was.
				commands.setString(index, command);
				
				player.sendMessage(messenger.prefix("Added command: " + command, 
						"Placed in index: " + index));
			}catch(NumberFormatException ex) {
				player.sendMessage(messenger.prefix("Please specify an integer index."));
			}catch(IndexOutOfBoundsException ex) {
				// The range shown here ends at commands.size(), so a list of three commands
				// reports "(0 to 3)".
				player.sendMessage(messenger.prefix("Given index out of range: " + args[0] + " (0 to " + commands.size() + ")"));
			}
		}
	}
	
	@Command(name = "remove", description = "Removes a command from the item in your hand, if it is a command item.",
			usage = "<command index>", permission = "commanditems.cmd.remove", 
			senderTypes = SenderType.PLAYER, minArgs = 1, maxArgs = 1)
	public void onRemove(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		if(specialItem == null || specialItem.getItemType() != CommandItemPlugin.getInstance().getCommandItem()) {
			player.sendMessage(messenger.prefix("The item you hold is not a command item."));
		}else {
			TagCompound tag = specialItem.getTag();
			TagList commands = tag.getList("COMMANDS", TagBase.ID_STRING);
			String[] args = wrapper.getArgs();
			try {
				// The annotation's minArgs = 1 and maxArgs = 1 ask for exactly one argument, which
				// is read as the index.
				int index = Integer.parseInt(args[0]);
				int size = commands.size();
				// Valid indices run from 0 to size-1. With 3 commands the message shows "(0 to
				// 2)", and with none it shows "(0 to -1)".
				if(index < 0 || index >= size) {
					// The bounds are checked before calling remove, so an out-of-range index is
					// reported here instead of raising an exception.
					player.sendMessage(messenger.prefix("Given index out of range: " + index + " (0 to " + (size - 1) + ")"));
				}else {
					// remove returns the removed entry, and the reply prints it through string
					// concatenation.
					TagBase command = commands.remove(index);
					
					player.sendMessage(messenger.prefix("Removed command: " + command));
				}
			}catch(NumberFormatException ex) {
				player.sendMessage(messenger.prefix("Please specify an integer index."));
			}
		}
	}
	
	@Command(name = "info", description = "Shows you the special item command data for the item in your hand.", 
			usage = "", permission = "commanditems.cmd.list", senderTypes = SenderType.PLAYER, maxArgs = 0)
	public void onInfo(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		// The info command is guarded by commanditems.cmd.list, not by a permission named after
		// the command.
		if(specialItem == null || specialItem.getItemType() != CommandItemPlugin.getInstance().getCommandItem()) {
			player.sendMessage(messenger.prefix("The item you hold is not a command item."));
		}else {
			player.sendMessage(messenger.prefix("Item data for your held item:"));
			
			TagCompound tag = specialItem.getTag();
			// These detail lines are sent without the messenger prefix, unlike the header.
			if(tag.hasKey("CUSTOM_PERMISSION")) {
				// The permission line appears only when -p was given at creation, because no other
				// handler writes this key.
				player.sendMessage("Permission Requirement: " + tag.getString("CUSTOM_PERMISSION"));
			}
			if(tag.getBoolean("EXECUTE_AS_CONSOLE")) {
				player.sendMessage("Commands using this item will be dispatched by the console.");
			}
			
			TagList commands = tag.getList("COMMANDS", TagBase.ID_STRING);
			if(!commands.isEmpty()) {
				player.sendMessage("Commands:");
				// The printed indices are the same ones that set and remove accept, e.g. "(0) say
				// hi" for the first command.
				for(int i = 0; i < commands.size(); i ++) {
					player.sendMessage("(" + i + ") " + commands.getString(i));
				}
			}
			
			for(Events eventType : Events.values()) {
				// Only enabled events are listed, in the order of Events.values(), and each line
				// carries the prefix.
				if(tag.getBoolean(eventType.getKey())) {
					player.sendMessage(messenger.prefix("Listening for event: " + eventType.name()));
				}
			}
		}
	}
	
	@Command(name = "events", description = "Lists the event types that command items can listen for.", 
			usage = "", permission = "commanditems.cmd.events", maxArgs = 0)
	public void onEvents(CommandWrapper wrapper) {
		// No senderTypes restriction is set, so the console can also list event types, and the
		// reply goes through the generic sender.
		Events[] events = Events.values();
		int len = events.length;
		// One extra slot holds the header line, so 20 event types give 21 lines.
		String[] names = new String[len + 1];
		names[0] = "Event Types:";
		for(int i = 0; i < len; i ++) {
			Events event = events[i];
			String name = event.name();
			// Marks the types that new items enable by default.
			if(event.getDefaultSetting()) {
				name += " (default)";
			}
			names[i+1] = name;
		}
		// The whole array is passed to the messenger at once, so the header and every event name
		// are sent together.
		wrapper.getSender().sendMessage(messenger.prefix(names));
	}
	
	@Command(name = "enable", description = "Enables the specified events for your current held item.", 
			usage = "<event type> [event type 2] [event type 3] [...]", permission = "commanditems.cmd.enable", 
			senderTypes = SenderType.PLAYER, minArgs = 1)
	public void onEnable(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		if(specialItem == null || specialItem.getItemType() != CommandItemPlugin.getInstance().getCommandItem()) {
			player.sendMessage(messenger.prefix("The item you hold is not a command item."));
		}else {
			TagCompound tag = specialItem.getTag();
			// Each argument is handled on its own, so "enable foo right_click" still enables the
			// valid name after rejecting "foo".
			for(String arg : wrapper.getArgs()) {
				try {
					// Names are matched case-insensitively. An unknown name is reported and
					// skipped, and the remaining arguments are still processed.
					Events eventType = Events.valueOf(arg.toUpperCase());
					tag.setBoolean(eventType.getKey(), true);
					player.sendMessage(messenger.prefix("Enabled event type: " + arg));
				}catch(Exception e) {
					player.sendMessage(messenger.prefix("Ignoring invalid event type: " + arg));
				}
			}
		}
	}
	
	@Command(name = "disable", description = {"Disables the specified events for your current held item.",
			"If no events are specified, all are disabled."},
			usage = "[event type 1] [event type 2] [event type 3] [...]", permission = "commanditems.cmd.disable", 
			senderTypes = SenderType.PLAYER)
	public void onDisable(CommandWrapper wrapper) {
		Player player = (Player) wrapper.getSender();
		
		ItemStack item = player.getItemInHand();
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		if(specialItem == null || specialItem.getItemType() != CommandItemPlugin.getInstance().getCommandItem()) {
			player.sendMessage(messenger.prefix("The item you hold is not a command item."));
		}else {
			// The same tag keys as in onEnable are written here, only with false.
			TagCompound tag = specialItem.getTag();
			String[] args = wrapper.getArgs();
			// With no arguments every event is turned off.
			if(args.length == 0) {
				for(Events e : Events.values()) {
					// The keys are set to false rather than removed, so the item keeps every event
					// key and info lists none as active.
					tag.setBoolean(e.getKey(), false);
				}
				player.sendMessage(messenger.prefix("Disabled all events"));
			}else {
				for(String arg : wrapper.getArgs()) {
					try {
						// Names are matched case-insensitively, as in onEnable, and unknown names
						// are reported and skipped.
						Events eventType = Events.valueOf(arg.toUpperCase());
						tag.setBoolean(eventType.getKey(), false);
						player.sendMessage(messenger.prefix("Disabled event type: " + arg));
					}catch(Exception e) {
						player.sendMessage(messenger.prefix("Ignoring invalid event type: " + arg));
					}
				}
			}
		}
	}
	
	@Command(name = "placeholders", description = "Lists all placeholders available for use in command items.",
			usage = "", permission = "commanditems.cmd.placeholders", maxArgs = 0)
	public void onPlaceholders(CommandWrapper wrapper) {
		// Like the events listing, this command has no sender restriction and only reads enum
		// values, so the held item is never touched.
		Placeholders[] placeholders = Placeholders.values();
		int len = placeholders.length;
		// A header line plus one line per placeholder, e.g. "%px% The x coordinate of the player
		// using the item".
		String[] message = new String[len + 1];
		message[0] = "Placeholders:";
		for(int i = 0; i < len; i ++) {
			Placeholders placeholder = placeholders[i];
			// getPlaceHolder already wraps the name in percent signs, so the name is printed in
			// the same form it must take inside a command.
			message[i + 1] = placeholder.getPlaceHolder() + " " + placeholder.getDescription();
		}
		// The header and one line per placeholder are passed as one array, in enum order.
		wrapper.getSender().sendMessage(messenger.prefix(message));
	}
}
