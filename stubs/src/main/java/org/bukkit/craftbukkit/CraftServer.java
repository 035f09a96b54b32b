// Stand-in for the CraftBukkit server, written for this project: not the server's code.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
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
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The host: loads the plug-ins, enables them with their dependencies first, and turns typed lines
 * into what the one player does.
 */
public class CraftServer {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<String> output = new ArrayList<>();
	private final Player player = new Player(this, "Steve", new Location(-3.5, 64, 10.25));
	private final Entity target = new Entity(new Location(2.5, 64, -7.75));
	private final ConsoleSender console = new ConsoleSender(this);
	private final PluginManager pluginManager = new PluginManager();

	public CraftServer() {
		// Each new server replaces the static one; Bukkit's own setServer refuses a second server
		// with UnsupportedOperationException.
		Bukkit.setServer(this);
	}

	/**
	 * Loads the plug-in jars named as arguments, then reads actions from standard input until its end.
	 */
	public static void main(String[] args) throws Exception {
		URL[] jars = new URL[args.length];
		for(int i = 0; i < args.length; i++) {
			jars[i] = new File(args[i]).toURI().toURL();
		}
		CraftServer server = new CraftServer();
		server.load(new URLClassLoader(jars, CraftServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;) {
			try {
				server.handle(line);
			} catch(RuntimeException ex) {
				server.print(ex.toString());
			}
		}
		server.disable();
	}

	/**
	 * Reads every plugin.yml the loader finds and enables each plug-in.
	 */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Map<String, Object>> descriptions = new HashMap<>();
		for(URL url : Collections.list(loader.getResources("plugin.yml"))) {
			try(InputStream in = url.openStream()) {
				Map<String, Object> description = new Yaml().load(in);
				descriptions.put((String) description.get("name"), description);
			}
		}
		for(String name : descriptions.keySet()) {
			enable(name, descriptions, loader);
		}
	}

	/**
	 * Enables the dependencies first, then registers the declared commands and enables the plug-in.
	 */
	private void enable(String name, Map<String, Map<String, Object>> descriptions, ClassLoader loader) throws Exception {
		Map<String, Object> description = descriptions.get(name);
		if(description == null) {
			// An unknown dependency throws here and stops all loading; the real server logs it and
			// skips only the plug-in that needs it.
			throw new IllegalStateException("Unknown dependency: " + name);
		}
		if(plugins.containsKey(name)) {
			return;
		}
		for(Object dependency : (List<?>) description.getOrDefault("depend", Collections.emptyList())) {
			enable((String) dependency, descriptions, loader);
		}
		for(Object command : ((Map<?, ?>) description.getOrDefault("commands", Collections.emptyMap())).keySet()) {
			commands.put((String) command, new PluginCommand((String) command));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.put(name, plugin);
		plugin.onEnable();
		print("Enabled " + name);
	}

	public void disable() {
		List<JavaPlugin> enabled = new ArrayList<>(plugins.values());
		Collections.reverse(enabled);
		for(JavaPlugin plugin : enabled) {
			plugin.onDisable();
		}
	}

	/**
	 * One typed line: a command of the player's, op or deop, or an action that fires its event for
	 * the player and the item in hand.
	 */
	public void handle(String line) {
		String[] words = line.split(" ");
		ItemStack hand = player.getItemInHand();
		switch(words[0]) {
		case "op":
		case "deop":
			player.setOp(line.equals("op"));
			print((line.equals("op") ? "Opped " : "De-opped ") + player.getName());
			break;
		case "left-click-block":
		case "left-click-air":
		case "right-click-block":
		case "right-click-air":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(constant(words[0])), hand));
			break;
		case "interact-entity":
			pluginManager.callEvent(new PlayerInteractEntityEvent(player, target));
			break;
		case "consume":
			pluginManager.callEvent(new PlayerItemConsumeEvent(player, hand));
			break;
		case "damage-item":
			pluginManager.callEvent(new PlayerItemDamageEvent(player, hand));
			break;
		case "break-item":
			pluginManager.callEvent(new PlayerItemBreakEvent(player, hand));
			break;
		case "hold":
			int previous = player.getInventory().getHeldItemSlot();
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
			pluginManager.callEvent(new PlayerItemHeldEvent(player, previous, player.getInventory().getHeldItemSlot()));
			break;
		case "pickup":
			pluginManager.callEvent(new PlayerPickupItemEvent(player, new Item(player.getLocation(), hand)));
			break;
		case "drop":
			pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(player.getLocation(), hand)));
			break;
		case "fish":
			PlayerFishEvent.State state = words[1].equals("cast") ? PlayerFishEvent.State.FISHING : PlayerFishEvent.State.valueOf(constant(words[1]));
			pluginManager.callEvent(new PlayerFishEvent(player, state.name().startsWith("CAUGHT") ? target : null, state));
			break;
		case "shear":
			pluginManager.callEvent(new PlayerShearEntityEvent(player, target));
			break;
		case "hit":
			pluginManager.callEvent(new EntityDamageByEntityEvent(player, target));
			break;
		case "shoot":
			pluginManager.callEvent(new EntityShootBowEvent(player, hand, new Entity(player.getLocation())));
			break;
		default:
			if(line.startsWith("/")) {
				dispatchCommand(player, line.substring(1));
			} else {
				print("Unknown action: " + line);
			}
		}
	}

	/** "left-click-air" gives "LEFT_CLICK_AIR". */
	private static String constant(String word) {
		return word.toUpperCase().replace('-', '_');
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Printed for every sender here, the console included; the real server logs this line only
		// for commands a player types, outside dispatchCommand.
		print(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null) {
			// A fixed text here; the real server sends its configured unknown-command message,
			// which by default points to /help.
			sender.sendMessage("Unknown command.");
			return false;
		}
		// Exceptions from the executor pass through as they are; the real command map wraps them
		// in a CommandException.
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public Player getPlayer() {
		return player;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleSender getConsoleSender() {
		return console;
	}

	/**
	 * Prints the line and keeps it, so tests can read what was sent and dispatched.
	 */
	public void print(String line) {
		System.out.println(line);
		output.add(line);
	}

	public List<String> getOutput() {
		return output;
	}

}
