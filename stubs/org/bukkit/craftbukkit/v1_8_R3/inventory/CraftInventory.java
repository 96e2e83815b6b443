// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// A chest-like menu, or a player's 36 slots with the armour (boots, leggings, chestplate, helmet) beside them.
public class CraftInventory implements PlayerInventory, EntityEquipment {

    private final ItemStack[] items;
    private final ItemStack[] armor = new ItemStack[4];
    private final String title;
    private int heldSlot;

    public CraftInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    @Override
    public void setContents(ItemStack[] contents) {
        Arrays.fill(items, null);
        // Longer arrays are cut to size here; Bukkit throws IllegalArgumentException.
        System.arraycopy(contents, 0, items, 0, Math.min(contents.length, items.length));
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
        Arrays.fill(armor, null);
    }

    @Override
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    @Override
    public void setArmorContents(ItemStack[] contents) {
        Arrays.fill(armor, null);
        if (contents != null) {
            System.arraycopy(contents, 0, armor, 0, Math.min(contents.length, armor.length));
        }
    }

    @Override
    public ItemStack getHelmet() {
        return armor[3];
    }

    @Override
    public ItemStack getChestplate() {
        return armor[2];
    }

    @Override
    public ItemStack getLeggings() {
        return armor[1];
    }

    @Override
    public ItemStack getBoots() {
        return armor[0];
    }

    @Override
    public ItemStack getItemInHand() {
        return items[heldSlot];
    }

    @Override
    public void setHeldItemSlot(int slot) {
        // Any slot is kept here; Bukkit accepts only 0 to 8.
        this.heldSlot = slot;
    }
}
