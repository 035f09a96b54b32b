// Stand-in for Bukkit's ItemStack, written for this project: not the server's code.
package org.bukkit.inventory;

public class ItemStack {
}
