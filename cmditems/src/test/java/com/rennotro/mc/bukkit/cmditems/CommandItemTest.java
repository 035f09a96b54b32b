/*
 * Checks end to end that command items fire through each Bukkit event and honour their targets,
 * console flag and custom permission. A loaded server with the player opped takes console and
 * player lines. dispatched runs some lines and keeps only the server-command log lines they
 * caused, leaving out the /commanditems edits themselves.
 */
package com.rennotro.mc.bukkit.cmditems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.CraftServer;
import org.junit.Before;
import org.junit.Test;

public class CommandItemTest {

	private CraftServer server;
	
	@Before
	public void enable() throws Exception {
		server = new CraftServer();
		server.load(getClass().getClassLoader());
		server.handle("op");
	}
	
	/**
	 * Handles the lines and gives the commands they dispatched.
	 */
	private List<String> dispatched(String... lines) {
		// Marks where the output stood, so only lines from this call are scanned.
		int start = server.getOutput().size();
		for(String line : lines) {
			server.handle(line);
		}
		List<String> issued = new ArrayList<>();
		for(String line : server.getOutput().subList(start, server.getOutput().size())) {
			// Keeps dispatched commands but not the /commanditems lines used to set the item up.
			if(line.contains(" issued server command: /") && !line.contains(" /commanditems ")) {
				issued.add(line);
			}
		}
		return issued;
	}
	
	@Test
	public void everyEventRunsTheCommandsThroughItsBukkitEvent() {
		// Maps each event to the handled line that makes the server fire it; both held events
		// share "hold 1".
		Map<Events, String> actions = new EnumMap<>(Events.class);
		actions.put(Events.PLAYER_INTERACT_LEFT_CLICK_BLOCK, "left-click-block");
		actions.put(Events.PLAYER_INTERACT_LEFT_CLICK_AIR, "left-click-air");
		actions.put(Events.PLAYER_INTERACT_RIGHT_CLICK_BLOCK, "right-click-block");
		actions.put(Events.PLAYER_INTERACT_RIGHT_CLICK_AIR, "right-click-air");
		actions.put(Events.PLAYER_INTERACT_ENTITY, "interact-entity");
		actions.put(Events.PLAYER_ITEM_CONSUME, "consume");
		actions.put(Events.PLAYER_ITEM_DAMAGE, "damage-item");
		actions.put(Events.PLAYER_ITEM_BREAK, "break-item");
		actions.put(Events.PLAYER_ITEM_HELD_FROM, "hold 1");
		actions.put(Events.PLAYER_ITEM_HELD_TO, "hold 1");
		actions.put(Events.PLAYER_ITEM_PICKUP, "pickup");
		actions.put(Events.PLAYER_ITEM_DROP, "drop");
		actions.put(Events.PLAYER_FISH_CAST, "fish cast");
		actions.put(Events.PLAYER_FISH_CAUGHT_FISH, "fish caught-fish");
		actions.put(Events.PLAYER_FISH_CAUGHT_ENTITY, "fish caught-entity");
		actions.put(Events.PLAYER_FISH_IN_GROUND, "fish in-ground");
		actions.put(Events.PLAYER_FISH_FAILED_ATTEMPT, "fish failed-attempt");
		actions.put(Events.PLAYER_SHEAR_ENTITY, "shear");
		actions.put(Events.PLAYER_DAMAGE_ENTITY, "hit");
		actions.put(Events.PLAYER_SHOOT_BOW, "shoot");
		// Fails when Events gains a constant with no action here, so every event stays covered.
		assertEquals(Events.values().length, actions.size());
		
		// Creates the command item in hand with one command using the player's name and two
		// coordinates.
		server.handle("/commanditems create say %player% at %px% %pbx%");
		for(Events event : Events.values()) {
			// disable with no names clears every event, the defaults from create included, so only
			// the one enabled next can fire.
			server.handle("/commanditems disable");
			server.handle("/commanditems enable " + event.name());
			// Each action fires with the item in hand and with slot 1's plain item; moving to slot 1
			// and back does so for the held events.
			String action = actions.get(event);
			// For held events "hold 1" then "hold 0" fires FROM on leaving the item and TO on
			// returning to it, only one of which is enabled; either way exactly one dispatch is
			// expected.
			List<String> issued = action.equals("hold 1") ? dispatched(action, "hold 0") : dispatched(action, "hold 1", action, "hold 0");
			assertEquals(event.name(), 1, issued.size());
			// %px% gives the player's x as -3.5 and %pbx% gives -4, the block value rounding down.
			assertEquals("Steve issued server command: /say Steve at -3.5 -4", issued.get(0));
		}
	}
	
	@Test
	public void targetsConsoleAndCustomPermission() {
		// -c sends as the console and -p=items.use adds the permission; %target% and %tbx% come
		// from the event's target entity.
		server.handle("/commanditems create -c -p=items.use tell %target% %tbx%");
		server.handle("/commanditems add say %player%");
		server.handle("/commanditems enable player_interact_entity");
		// interact-entity runs both commands; right-click-air fires a default event that create
		// enabled, running the item's commands again, which gives the third line.
		List<String> issued = dispatched("interact-entity", "right-click-air");
		assertEquals(3, issued.size());
		// The target shows as its 36-character UUID, and its block x as 2.
		assertTrue(issued.get(0).matches("console issued server command: /tell [0-9a-f-]{36} 2"));
		assertEquals("console issued server command: /say Steve", issued.get(1));
		assertEquals(issued.get(1), issued.get(2));
		
		// deop removes items.use, so neither event runs any command.
		assertEquals(0, dispatched("deop", "interact-entity", "right-click-air").size());
	}

}
