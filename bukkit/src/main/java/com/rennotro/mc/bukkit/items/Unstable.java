package com.rennotro.mc.bukkit.items;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Used to identify an Object as not upgrade-safe
 */
@Target(value = { ElementType.FIELD, ElementType.METHOD })
public @interface Unstable {

}
