/*
 * Checks the /commanditems subcommands through their chat output. It covers create with its flags;
 * add, set and remove on the command list; enable and disable of event flags; the events and
 * placeholders listings; and delete. Before each test a server is loaded and the player opped
 * through run. Lines are compared with the player and plug-in names stripped.
 */
package com.rennotro.mc.bukkit.cmditems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.CraftServer;
import org.junit.Before;
import org.junit.Test;

public class ItemCommandExecutorTest {

	private CraftServer server;
	
	@Before
	public void enable() throws Exception {
		server = new CraftServer();
		server.load(getClass().getClassLoader());
		run("op");
	}
	
	/**
	 * Handles the lines and gives what they printed, without the player's name in front.
	 */
	private List<String> run(String... lines) {
		// Marks where the output stood, so only lines from this call are returned.
		int start = server.getOutput().size();
		for(String line : lines) {
			server.handle(line);
		}
		List<String> printed = new ArrayList<>();
		for(String line : server.getOutput().subList(start, server.getOutput().size())) {
			// Strips both prefixes so assertions compare the message text alone.
			printed.add(line.replace("[Steve] ", "").replace("[Command Items] ", ""));
		}
		return printed;
	}
	
	@Test
	public void createWritesFlagsCommandAndDefaultEvents() {
		// -c and -p=items.use are taken; -x, a lone dash and -p without a value are reported and
		// skipped; everything from say on becomes the first command.
		List<String> created = run("/commanditems create -c -p=items.use -x - -p say hi %player%");
		assertTrue(created.contains("Commands will be dispatched as the console."));
		assertTrue(created.contains("Use of this item's commands requires an additional permission: items.use"));
		assertTrue(created.containsAll(Arrays.asList("Ignoring invalid flag: -x", "Ignoring invalid flag: -", "Ignoring invalid flag: -p")));
		assertTrue(created.contains("Added command: say hi %player%"));
		
		List<String> info = run("/commanditems info");
		// The count includes the permission line, the console line, one command line and two
		// default event lines; adding a line to info changes it.
		assertEquals(8, info.size());
		assertTrue(info.contains("Permission Requirement: items.use"));
		assertTrue(info.contains("Commands using this item will be dispatched by the console."));
		assertTrue(info.contains("(0) say hi %player%"));
		assertTrue(info.contains("Listening for event: PLAYER_INTERACT_RIGHT_CLICK_BLOCK"));
		assertTrue(info.contains("Listening for event: PLAYER_INTERACT_RIGHT_CLICK_AIR"));
		
		// A second create on a stack that is already special is refused.
		assertTrue(run("/commanditems create").contains("The item you hold is already a special item."));
	}
	
	@Test
	public void addSetAndRemoveEditTheCommandList() {
		// set inserts at the index rather than replacing, since TagList.setString adds there, so
		// "tell %target%" moves from 1 to 2.
		run("/commanditems create say one", "/commanditems add tell %target%", "/commanditems set 1 middle");
		assertTrue(run("/commanditems info").containsAll(Arrays.asList("(0) say one", "(1) middle", "(2) tell %target%")));
		
		assertTrue(run("/commanditems remove 0").contains("Removed command: \"say one\""));
		// After removing index 0 two commands remain, so the valid range is 0 to 1 and 2 is
		// refused.
		assertTrue(run("/commanditems remove 2").contains("Given index out of range: 2 (0 to 1)"));
		assertTrue(run("/commanditems set x y").contains("Please specify an integer index."));
		// With two commands set allows 0 to 2, the end of the list included; 3 is past it.
		assertTrue(run("/commanditems set 3 y").contains("Given index out of range: 3 (0 to 2)"));
		List<String> info = run("/commanditems info");
		assertTrue(info.containsAll(Arrays.asList("(0) middle", "(1) tell %target%")));
		// The refused set and remove changed nothing, so there is no third command.
		assertFalse(info.contains("(2) tell %target%"));
	}
	
	@Test
	public void enableAndDisableSetEventFlags() {
		run("/commanditems create say one");
		// Event names match regardless of case; an unknown name is reported and skipped while the
		// rest still apply.
		List<String> enabled = run("/commanditems enable player_shoot_bow nonsense");
		assertTrue(enabled.contains("Enabled event type: player_shoot_bow"));
		assertTrue(enabled.contains("Ignoring invalid event type: nonsense"));
		assertTrue(run("/commanditems info").contains("Listening for event: PLAYER_SHOOT_BOW"));
		
		run("/commanditems disable PLAYER_SHOOT_BOW");
		assertFalse(run("/commanditems info").contains("Listening for event: PLAYER_SHOOT_BOW"));
		// With no names, disable clears every event, the defaults included.
		run("/commanditems disable");
		for(String line : run("/commanditems info")) {
			assertFalse(line, line.startsWith("Listening"));
		}
	}
	
	@Test
	public void eventsAndPlaceholdersAreListed() {
		List<String> events = run("/commanditems events");
		// One line per event plus two more; the defaults are marked "(default)".
		assertEquals(Events.values().length + 2, events.size());
		assertTrue(events.contains("PLAYER_INTERACT_RIGHT_CLICK_AIR (default)"));
		assertTrue(events.contains("PLAYER_SHOOT_BOW"));
		
		List<String> placeholders = run("/commanditems placeholders");
		// One line per placeholder, with its description, plus two more.
		assertEquals(Placeholders.values().length + 2, placeholders.size());
		assertTrue(placeholders.contains("%pbx% The x coordinate of the player using the item, fixed to the block grid"));
	}
	
	@Test
	public void deleteLeavesNoCommandItem() {
		// Deleting a stack that is not a command item only reports it.
		assertTrue(run("/commanditems delete").contains("The item you hold is not a command item."));
		run("/commanditems create say one");
		assertTrue(run("/commanditems delete").contains("The custom data for your held command item has been deleted."));
		assertTrue(run("/commanditems info").contains("The item you hold is not a command item."));
		// After delete, create succeeds on the same stack, so no special data was left on it.
		assertTrue(run("/commanditems create").contains("Your item has been created."));
	}

}
