/*
 * Locks inventory clicks for staff-mode and frozen players and makes the Invsee menu read-only.
 * The one action in that menu is slot 53, which closes it and teleports the viewer to the player
 * named on the item there. The menu is recognised by its view title, matched case-insensitively
 * against the color-parsed Menu.Invsee.Name.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;
import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.LangManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {
    @EventHandler(priority = EventPriority.HIGH)
    public void onClick(InventoryClickEvent e) {
        try {
            Player player = (Player) e.getWhoClicked();
            final LangManager langManager = new LangManager(FilesManager.getFiles("lang").getData());

            // Clicks in the player's own inventory are cancelled for staff and frozen players,
            // even while another menu is open. A click outside any window gives a null clicked
            // inventory and ends in the catch.
            if (e.getClickedInventory().equals(player.getInventory()) && (Moderation
                    .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()))) {
                e.setCancelled(true);
            }

            if (!e.getView().getTitle()
                    .equalsIgnoreCase(langManager.parseColor(langManager.getString("Menu.Invsee.Name"), player))) {
                return;
            }

            if (e.getCurrentItem() == null) {
                e.setCancelled(true);

                return;
            }

            if (e.getSlotType() != null) {
                e.setCancelled(true);

                if (e.getSlot() == 53) {
                    player.closeInventory();
                    player.playSound(player.getLocation(), Sound.CLICK, 2.0F, 3.0F);

                    // Example: an item named "§aSteve" has its colors stripped to "Steve", which
                    // is then matched exactly, case included, against online players.
                    String name = ChatColor.stripColor(e.getInventory().getItem(53).getItemMeta().getDisplayName());
                    Player target = Bukkit.getPlayerExact(name);

                    // If no online player has that exact name, target is null and the catch below
                    // ends the handler. By then the click is already cancelled and the menu
                    // closed.
                    player.teleport(target.getLocation());

                }
            } else {
                e.setCancelled(true);

                return;
            }
        } catch (NullPointerException x) {
            return;
        }
    }
}
