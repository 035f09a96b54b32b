/*
 * Defines the tokens that item command templates may contain, each written as its name wrapped in
 * percent signs and resolved by a per-constant getValue against an ItemEventActivation.
 * ItemEventActivation.execute walks values() in declaration order, substitutes each value with
 * String.replaceAll, and uses getDefaultValue when getValue throws. No constant overrides
 * getDefaultValue, so a failed lookup always yields null, which cancels the command if the token
 * is present.
 */
package com.rennotro.mc.bukkit.cmditems;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public enum Placeholders {

    /**
     * Tokens match as whole %name% strings, so %player% does not match inside %playeru% even
     * though one name is a prefix of the other.
     */
    PLAYER("player", "The username of the player using the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return event.getPlayer().getName();
        }
    },
    PLAYER_UUID("playeru", "The uuid of the player using the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return event.getPlayer().getUniqueId().toString();
        }
    },
    /**
     * A Player target yields its name and any other entity its UUID string. A null target makes
     * this throw, which the caller treats as a missing value.
     */
    TARGET("target", "The name (or uuid, if an entity) of the target of the item's use") {
        @Override
        public String getValue(ItemEventActivation event) {
            Entity target = event.getTarget();
            return target instanceof Player ? ((Player) target).getName() : target.getUniqueId().toString();
        }
    },

    /**
     * Exact coordinates come from String.valueOf on a double, so a player at x = 12 renders as
     * "12.0" and at 12.5 as "12.5".
     */
    PLAYER_X("px", "The x coordinate of the player using the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getPlayer().getLocation().getX());
        }
    },
    PLAYER_Y("py", "The y coordinate of the player using the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getPlayer().getLocation().getY());
        }
    },
    PLAYER_Z("pz", "The z coordinate of the player using the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getPlayer().getLocation().getZ());
        }
    },

    /**
     * Block coordinates are whole numbers from Location.getBlockX, which floors, so x = -0.5 gives
     * "-1" and 12.9 gives "12".
     */
    PLAYER_BLOCK_X("pbx", "The x coordinate of the player using the item, fixed to the block grid") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getPlayer().getLocation().getBlockX());
        }
    },
    PLAYER_BLOCK_Y("pby", "The y coordinate of the player using the item, fixed to the block grid") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getPlayer().getLocation().getBlockY());
        }
    },
    PLAYER_BLOCK_Z("pbz", "The z coordinate of the player using the item, fixed to the block grid") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getPlayer().getLocation().getBlockZ());
        }
    },

    /**
     * Every target coordinate token reads the target's location. When the template uses one and
     * there is no target, the lookup fails and the command is not dispatched.
     */
    TARGET_X("tx", "The x coordinate of the entity targeted by the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getTarget().getLocation().getX());
        }
    },
    TARGET_Y("ty", "The y coordinate of the entity targeted by the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getTarget().getLocation().getY());
        }
    },
    TARGET_Z("tz", "The z coordinate of the entity targeted by the item") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getTarget().getLocation().getZ());
        }
    },

    TARGET_BLOCK_X("tbx", "The x coordinate of the entity targeted by the item, fixed to the block grid") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getTarget().getLocation().getBlockX());
        }
    },
    TARGET_BLOCK_Y("tby", "The y coordinate of the entity targeted by the item, fixed to the block grid") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getTarget().getLocation().getBlockY());
        }
    },
    TARGET_BLOCK_Z("tbz", "The z coordinate of the entity targeted by the item, fixed to the block grid") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(event.getTarget().getLocation().getBlockZ());
        }
    },

    /**
     * Yields the formatting prefix character ChatColor.COLOR_CHAR, so a stored template can put a
     * colour or style code right after %c% without containing that character itself.
     */
    COLOR("c", "The prefix used for text formatting") {
        @Override
        public String getValue(ItemEventActivation event) {
            return String.valueOf(ChatColor.COLOR_CHAR);
        }
    };

    private final String name;
    private final String placeHolder;
    private final String description;

    Placeholders(String name, String description) {
        this.name = name;
        // Names contain only letters, so the wrapped token has no regex metacharacters and
        // replaceAll in ItemEventActivation matches it literally.
        this.placeHolder = "%" + name + "%";
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public String getDescription() {
        return description;
    }

    public abstract String getValue(ItemEventActivation event);

    /**
     * Fallback that execute uses after getValue throws; null here means the value is unavailable.
     */
    public String getDefaultValue() {
        return null;
    }

}
