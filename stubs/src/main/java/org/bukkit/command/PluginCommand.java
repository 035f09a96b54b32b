// Stand-in for Bukkit's PluginCommand, written for this project: not the server's code.
package org.bukkit.command;

/**
 * A command declared in a plugin.yml; running it hands it to its executor.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}

}
