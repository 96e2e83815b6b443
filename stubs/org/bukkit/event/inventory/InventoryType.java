// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER;

    public enum SlotType {
        CONTAINER, QUICKBAR, ARMOR, OUTSIDE
    }
}
