// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

    ItemStack[] getArmorContents();

    void setArmorContents(ItemStack[] items);

    ItemStack getHelmet();

    ItemStack getChestplate();

    ItemStack getLeggings();

    ItemStack getBoots();

    ItemStack getItemInHand();

    void setHeldItemSlot(int slot);
}
