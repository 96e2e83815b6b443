// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public String getTitle() {
        return getTopInventory().getTitle();
    }
}
