/*
 * Defines the COMMAND_ITEM special item type, and as a listener maps Bukkit player events to
 * Events constants. Each handler passes the player, the stack involved and, where the event has
 * one, a target entity to activate. activate runs the stack's stored commands only when the stack
 * is special with this very type and the tag's flag for that event's key is set. A
 * CUSTOM_PERMISSION string, when present, must also be held by the player. Each command then goes
 * through a new ItemEventActivation, sent as the console when EXECUTE_AS_CONSOLE is set.
 */
package com.rennotro.mc.bukkit.cmditems;

import com.rennotro.mc.bukkit.items.SpecialItem;
import com.rennotro.mc.bukkit.items.SpecialItemInstance;
import com.rennotro.mc.bukkit.nbt.TagBase;
import com.rennotro.mc.bukkit.nbt.TagCompound;
import com.rennotro.mc.bukkit.nbt.TagList;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The special item type of command items, and the listener that runs an item's commands when an
 * event it is enabled for uses it.
 */
public class CommandItem implements SpecialItem, Listener {

	@Override
	public String getUniqueIdentifier() {
		// Stored on each command item as its type identifier, under $SI_ID in the tag.
		return "COMMAND_ITEM";
	}
	
	/**
	 * Runs the item's commands in order when it is a command item enabled for the event and the
	 * player has its custom permission, if it has one.
	 */
	private void activate(Player player, ItemStack item, Entity target, Events event) {
		SpecialItemInstance specialItem = SpecialItemInstance.getSpecialItem(item);
		// Identity check against this listener, so stacks of other special types are ignored.
		if(specialItem == null || specialItem.getItemType() != this) {
			return;
		}
		TagCompound tag = specialItem.getTag();
		// Each event has its own boolean key; a missing key reads as false, so an event stays off
		// until enabled.
		if(!tag.getBoolean(event.getKey())) {
			return;
		}
		// Stacks without the key need no extra permission.
		if(tag.hasKey("CUSTOM_PERMISSION") && !player.hasPermission(tag.getString("CUSTOM_PERMISSION"))) {
			return;
		}
		// The sender is chosen once and shared by every command in the list.
		CommandSender sender = tag.getBoolean("EXECUTE_AS_CONSOLE") ? Bukkit.getConsoleSender() : player;
		// A missing list, or one that is not of strings, comes back empty, so nothing runs.
		TagList commands = tag.getList("COMMANDS", TagBase.ID_STRING);
		for(int i = 0; i < commands.size(); i ++) {
			// A new activation for each command carries the player, target, instance, event and
			// sender; commands run in list order.
			new ItemEventActivation(player, target, specialItem, event, sender).execute(commands.getString(i));
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// The action name is appended to a prefix, e.g. RIGHT_CLICK_AIR becomes
		// PLAYER_INTERACT_RIGHT_CLICK_AIR; valueOf throws for an action with no matching constant.
		activate(event.getPlayer(), event.getItem(), null, Events.valueOf("PLAYER_INTERACT_" + event.getAction().name()));
	}
	
	@EventHandler
	public void onInteractEntity(PlayerInteractEntityEvent event) {
		// This event carries no item, so the stack in hand is used, with the clicked entity as
		// target.
		activate(event.getPlayer(), event.getPlayer().getItemInHand(), event.getRightClicked(), Events.PLAYER_INTERACT_ENTITY);
	}
	
	@EventHandler
	public void onConsume(PlayerItemConsumeEvent event) {
		activate(event.getPlayer(), event.getItem(), null, Events.PLAYER_ITEM_CONSUME);
	}
	
	@EventHandler
	public void onItemDamage(PlayerItemDamageEvent event) {
		activate(event.getPlayer(), event.getItem(), null, Events.PLAYER_ITEM_DAMAGE);
	}
	
	@EventHandler
	public void onItemBreak(PlayerItemBreakEvent event) {
		activate(event.getPlayer(), event.getBrokenItem(), null, Events.PLAYER_ITEM_BREAK);
	}
	
	@EventHandler
	public void onItemHeld(PlayerItemHeldEvent event) {
		Player player = event.getPlayer();
		// FROM checks the stack in the slot being left and TO the stack in the slot being entered,
		// so one switch can trigger two items.
		activate(player, player.getInventory().getItem(event.getPreviousSlot()), null, Events.PLAYER_ITEM_HELD_FROM);
		activate(player, player.getInventory().getItem(event.getNewSlot()), null, Events.PLAYER_ITEM_HELD_TO);
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {
		// The item entity picked up is both the source of the stack and the target.
		activate(event.getPlayer(), event.getItem().getItemStack(), event.getItem(), Events.PLAYER_ITEM_PICKUP);
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent event) {
		activate(event.getPlayer(), event.getItemDrop().getItemStack(), event.getItemDrop(), Events.PLAYER_ITEM_DROP);
	}
	
	@EventHandler
	public void onFish(PlayerFishEvent event) {
		// The states are named as the events, but for FISHING, which is the cast.
		PlayerFishEvent.State state = event.getState();
		// E.g. CAUGHT_FISH becomes PLAYER_FISH_CAUGHT_FISH, while FISHING becomes
		// PLAYER_FISH_CAST.
		Events type = state == PlayerFishEvent.State.FISHING ? Events.PLAYER_FISH_CAST : Events.valueOf("PLAYER_FISH_" + state.name());
		activate(event.getPlayer(), event.getPlayer().getItemInHand(), event.getCaught(), type);
	}
	
	@EventHandler
	public void onShear(PlayerShearEntityEvent event) {
		activate(event.getPlayer(), event.getPlayer().getItemInHand(), event.getEntity(), Events.PLAYER_SHEAR_ENTITY);
	}
	
	@EventHandler
	public void onDamageEntity(EntityDamageByEntityEvent event) {
		// Only a player damager counts; its held stack is taken as the item used.
		if(event.getDamager() instanceof Player) {
			Player player = (Player) event.getDamager();
			activate(player, player.getItemInHand(), event.getEntity(), Events.PLAYER_DAMAGE_ENTITY);
		}
	}
	
	@EventHandler
	public void onShootBow(EntityShootBowEvent event) {
		if(event.getEntity() instanceof Player) {
			// The bow stack from the event is checked rather than the hand, with the projectile as
			// target.
			activate((Player) event.getEntity(), event.getBow(), event.getProjectile(), Events.PLAYER_SHOOT_BOW);
		}
	}

}
