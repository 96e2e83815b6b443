/*
 * Builds an ItemStack of the given material, amount and data value, then sets its display name and
 * a one-line lore on a copy of its meta, which has to be written back with setItemMeta for the
 * change to show on the item.
 */
package me.wellatix.moderation.tools;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private ItemBuilder() {
    }

    public static ItemStack item(Material material, int amount, short data, String name, String lore) {
        final ItemStack item = new ItemStack(material, amount, data);
        final ItemMeta itemm = item.getItemMeta();
        itemm.setDisplayName(name);
        itemm.setLore(Collections.singletonList(lore));
        item.setItemMeta(itemm);
        return item;
    }
}
