// Stand-in for the Spigot 1.8.8 server.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND_SWORD, DIAMOND_HELMET, INK_SACK, PACKED_ICE, BOOK, COMPASS, STAINED_GLASS_PANE, SKULL_ITEM, GLASS_BOTTLE
}
