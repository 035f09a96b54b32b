/*
 * A kind of special item, known by the string that the manager keys its registry on.
 */
package com.rennotro.mc.bukkit.items;

public interface SpecialItem {

	public String getUniqueIdentifier();

}
