/*
 * Exercises the special item manager on a loaded server: marking the player's held stack, reading
 * its type and tag back, and deleting it, plus what the info and delete subcommands print. Before
 * each test a new CraftServer is loaded, the manager is fetched from SpecialItemPlugin and a type
 * with identifier TEST is registered.
 */
package com.rennotro.mc.bukkit.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class SpecialItemsTest {

	/**
	 * The lambda supplies the identifier TEST; types are compared by identity with assertSame.
	 */
	private final SpecialItem type = () -> "TEST";
	private CraftServer server;
	private SpecialItemManager manager;
	
	@Before
	public void enable() throws Exception {
		server = new CraftServer();
		server.load(getClass().getClassLoader());
		manager = SpecialItemPlugin.getInstance().getItemManager();
		manager.registerItem(type);
	}
	
	@Test
	public void managerMarksFindsAndDeletesSpecialItems() {
		ItemStack hand = server.getPlayer().getItemInHand();
		assertNull(manager.getSpecialItem(hand));
		// The key set here must be visible to the later lookup, so the tag handed back is the one
		// kept on the stack.
		manager.createSpecialItem(hand, type).getTag().setString("key", "value");
		
		SpecialItemInstance found = manager.getSpecialItem(hand);
		assertSame(type, found.getItemType());
		assertEquals("value", found.getTag().getString("key"));
		// Creating on a stack that is already special gives back the existing instance, so the
		// type stays TEST rather than OTHER.
		assertSame(type, manager.createSpecialItem(hand, () -> "OTHER").getItemType());
		
		// deleteSpecialItem returns the removed compound, which still holds the key.
		assertEquals("value", manager.deleteSpecialItem(hand).getString("key"));
		assertNull(manager.getSpecialItem(hand));
	}
	
	@Test
	public void onlyRegisteredTypesOnServerStacksAreSpecial() {
		ItemStack hand = server.getPlayer().getItemInHand();
		manager.createSpecialItem(hand, type);
		// Once the type is unregistered, the stack that is still marked no longer counts as
		// special.
		manager.unregisterItem(type);
		assertNull(manager.getSpecialItem(hand));
		
		// A stack built directly here, unlike the player's held one, is refused by create, get and
		// delete alike, each giving null.
		ItemStack plain = new ItemStack();
		manager.registerItem(type);
		assertNull(manager.createSpecialItem(plain, type));
		assertNull(manager.getSpecialItem(plain));
		assertNull(manager.deleteSpecialItem(plain));
	}
	
	@Test
	public void infoAndDeleteWorkOnTheHeldItem() {
		manager.createSpecialItem(server.getPlayer().getItemInHand(), type);
		// op grants the permissions the /specialitems subcommands check.
		server.handle("op");
		server.handle("/specialitems info");
		assertTrue(server.getOutput().contains("[Steve] [Special Items] Special item type: TEST"));
		// The readable tag shows the $SI_ID key holding the type identifier.
		assertTrue(server.getOutput().contains("[Steve] [Special Items] Special data: {$SI_ID:\"TEST\"}"));
		
		server.handle("/specialitems delete");
		assertTrue(server.getOutput().contains("[Steve] [Special Items] The special data of your held item has been deleted."));
		server.handle("/specialitems info");
		assertEquals("[Steve] [Special Items] The item you hold is not a special item.", last());
	}
	
	private String last() {
		return server.getOutput().get(server.getOutput().size() - 1);
	}

}
