/*
 * Builds a 54-slot chest view of one player's inventory and opens it for another player. open()
 * reads every label from the "lang" file and copies the 36 storage slots into slots 0–35. It fills
 * slots 36–44 with a decoration pane, places the four armor pieces in 45–48, and puts a head of
 * the inspected player in 53, whose lore carries live stats. When the inspected inventory holds
 * nothing, the storage copy is skipped and a glass-bottle marker goes in slot 13 instead. The
 * small getters format those stats for the lore placeholders.
 */
package me.wellatix.moderation.tools;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.LangManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class GetInventory {

    /**
     * The player whose inventory and stats are displayed.
     */
    private Player player;
    /**
     * The player who receives the menu; it is used only by the final openInventory call.
     */
    private Player sender;

    /**
     * Parameters come viewer first, inspected player second, the reverse of the field
     * declarations.
     */
    public GetInventory(final Player sender, final Player player) {
        this.player = player;
        this.sender = sender;
    }

    public void open() {
        LangManager langManager = new LangManager(FilesManager.getFiles("lang").getData());

        // A null holder makes this a plain inventory not tied to any block or entity; 54 slots is
        // six rows of nine, indexed 0–53.
        final Inventory inventory = Bukkit.getServer().createInventory(null, 54, langManager.parseColor(langManager.getString("Menu.Invsee.Name"),
                player));
        // The inventory counts as empty only if every entry from getContents() is null; a single
        // item anywhere flips this to false.
        boolean playerInventoryEmpty = true;
        for(ItemStack item : player.getInventory().getContents()) {
            if(item != null)
                playerInventoryEmpty = false;
        }
        if(!playerInventoryEmpty) {
            // Slots 0–35 mirror the storage slots index for index, so hotbar slots 0–8 appear as
            // the top row of the menu.
            for(int in = 0; in < 36; ++in) {
                inventory.setItem(in, player.getInventory().getItem(in));
            }
            // Decoration
            final ItemStack decoration = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
            final ItemMeta decorationm = decoration.getItemMeta();
            decorationm.setDisplayName(langManager.parseColor(langManager.getString("Menu.Invsee.Decoration.Name"), player));
            // Durability at level 3, with level limits ignored, gives the pane an enchant glint,
            // while HIDE_ENCHANTS keeps the enchantment off its tooltip.
            decorationm.addEnchant(Enchantment.DURABILITY, 3, true);
            decorationm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            decoration.setItemMeta(decorationm);
            // The same pane instance fills all nine slots of the fifth row, 36 to 44, separating
            // storage from the armor and head row.
            for(int in = 36; in < 45; ++in){
                inventory.setItem(in, decoration);
            }
            //Player's skull
            final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            final SkullMeta skullm = (SkullMeta) skull.getItemMeta();
            // Setting the owner by name makes the head show that player's skin.
            skullm.setOwner(player.getName());
            skullm.setDisplayName(langManager.parseColor(langManager.getString("Menu.Invsee.Player.Name").replace("%player%",
                    player.getName()), player));
            // Each lore line is filled in separately. For example, "&cHealth: %health%" becomes
            // "Health: 20.0" in red, because getHealth() is a double concatenated with an empty
            // string.
            List<String> lore =  langManager.getList("Menu.Invsee.Player.Lore");
            List<String> lored = new ArrayList<>();
            for(String s : lore) {
                lored.add(ChatColor.translateAlternateColorCodes('&', s
                        .replace("%health%", player.getHealth()+"")
                        .replace("%food%", player.getFoodLevel()+"")
                        .replace("%ip%", getIP())
                        .replace("%gamemode%", getGamemode())
                        .replace("%fly%", getFly())
                        .replace("%ping%", getPing())
                        .replace("%date%", getDate())));
            }
            skullm.setLore(lored);
            skull.setItemMeta(skullm);
            // Slot 53 is the bottom-right corner; the armor then goes into 45 (helmet) through 48
            // (boots) of the same last row.
            inventory.setItem(53, skull);

            //Armor
            inventory.setItem(45, player.getInventory().getHelmet());
            inventory.setItem(46, player.getInventory().getChestplate());
            inventory.setItem(47, player.getInventory().getLeggings());
            inventory.setItem(48, player.getInventory().getBoots());

        } else {
            // Empty-inventory marker; its lore is colour-parsed as a list with no placeholder
            // substitution.
            final ItemStack empty = new ItemStack(Material.GLASS_BOTTLE);
            final ItemMeta emptym = empty.getItemMeta();
            emptym.setDisplayName(langManager.parseColor(langManager.getString("Menu.Invsee.Empty.Name"), player));
            emptym.setLore(langManager.parseColorList(langManager.getList("Menu.Invsee.Empty.Lore")));
            empty.setItemMeta(emptym);

            final ItemStack decoration = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
            final ItemMeta decorationm = decoration.getItemMeta();
            decorationm.setDisplayName(langManager.parseColor(langManager.getString("Menu.Invsee.Decoration.Name"), player));
            decorationm.addEnchant(Enchantment.DURABILITY, 3, true);
            decorationm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            decoration.setItemMeta(decorationm);
            for(int in = 36; in < 45; ++in){
                inventory.setItem(in, decoration);
            }
            //Player' skull
            final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            final SkullMeta skullm = (SkullMeta) skull.getItemMeta();
            skullm.setOwner(player.getName());
            // Here the head name is coloured with ChatColor.translateAlternateColorCodes rather
            // than parseColor, and the inspected player is not passed in.
            skullm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                    langManager.getString("Menu.Invsee.Player.Name").replace("%player%", player.getName())));
            List<String> lore =  langManager.getList("Menu.Invsee.Player.Lore");
            List<String> lored = new ArrayList<>();
            for(String s : lore) {
                lored.add(ChatColor.translateAlternateColorCodes('&', s
                        .replace("%health%", player.getHealth()+"")
                        .replace("%food%", player.getFoodLevel()+"")
                        .replace("%ip%", getIP())
                        .replace("%gamemode%", getGamemode())
                        .replace("%fly%", getFly())
                        .replace("%ping%", getPing())
                        .replace("%date%", getDate())));
            }
            skullm.setLore(lored);
            skull.setItemMeta(skullm);
            inventory.setItem(53, skull);

            // Slot 13 is the fifth slot of the second row, near the middle of the blank storage
            // area.
            inventory.setItem(13, empty);

            inventory.setItem(45, player.getInventory().getHelmet());
            inventory.setItem(46, player.getInventory().getChestplate());
            inventory.setItem(47, player.getInventory().getLeggings());
            inventory.setItem(48, player.getInventory().getBoots());
        }
        // The menu is opened for the viewer, not for the inspected player.
        sender.openInventory(inventory);
    }

    /**
     * Returns fixed Spanish labels, not strings from the lang file, so %fly% does not follow the
     * language settings.
     */
    public String getFly() {
        if(player.getAllowFlight()) {
            return "Activado";
        }
        return "Desactivado";
    }

    public String getGamemode() {
        return player.getGameMode().toString();
    }

    /**
     * Yields the textual host address of the player's connection, without the port.
     */
    public String getIP() {
        return player.getAddress().getAddress().getHostAddress();
    }

    public String getPing() {
        // Reads the ping field from the server's internal player handle through the CraftBukkit
        // cast, which ties this class to that server package.
        double ping = ((CraftPlayer) player).getHandle().ping;
        NumberFormat nf = NumberFormat.getInstance();
        // With zero fraction digits and the default locale, a ping of 1234 formats as "1,234" in
        // an English locale.
        nf.setMaximumFractionDigits(0);
        return nf.format(ping);
    }

    public String getDate() {
        // Formats the current time as day/month/four-digit year in the JVM's default time zone.
        return new SimpleDateFormat("dd/MM/yyyy").format(System.currentTimeMillis());
    }
}
