// Stand-in for Bukkit's PluginManager, written for this project: not the server's code.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	/**
	 * Records each @EventHandler method of the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getDeclaredMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/**
	 * Calls every handler whose parameter type the event is an instance of.
	 */
	public void callEvent(Event event) {
		for(Map.Entry<Listener, Method> handler : handlers) {
			if(handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch(ReflectiveOperationException ex) {
					Logger.getLogger(PluginManager.class.getName()).log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue(), ex);
				}
			}
		}
	}

}
