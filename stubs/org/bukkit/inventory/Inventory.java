// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    void clear();
}
