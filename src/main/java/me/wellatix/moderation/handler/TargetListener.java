/*
 * Lets a player in staff mode act on another player they right-click, choosing the action by
 * comparing the display name of the held item with the configured staff item names. A Freeze item
 * toggles the target's frozen state through the plugin's shared Staff instance, and an Invsee item
 * opens a GetInventory view of the target. Only right-clicks on Player entities are handled.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;
import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.LangManager;
import me.wellatix.moderation.tools.GetInventory;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class TargetListener implements Listener {

    @EventHandler
    public void onTarget(PlayerInteractEntityEvent e) {
        Player player = e.getPlayer();
        // A fresh LangManager is built from the "lang" file data on every interaction, so item
        // names are read from the current file contents each time.
        LangManager langManager = new LangManager(FilesManager.getFiles("lang").getData());

        try {
            if (e.getRightClicked() instanceof Player) {
                Player target = (Player) e.getRightClicked();

                // FREEZE
                if (player.getInventory().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(langManager.parseColor(langManager.getString("Staff_Mode.Items.Freeze.Name"), player))
                        && Moderation.getPlugin().staff.isStaff(player.getUniqueId())) {
                    // Toggles the freeze: a second click with the same item on an already frozen
                    // target unfreezes it.
                    if (!Moderation.getPlugin().staff.isFreeze(target.getUniqueId())) {
                        Moderation.getPlugin().staff.setFreezeMode(player, target, langManager);
                    } else {
                        Moderation.getPlugin().staff.removeFreezeMode(player, target, langManager);
                    }
                }

                // INVSEE
                if (player.getInventory().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(langManager.parseColor(langManager.getString("Staff_Mode.Items.Invsee.Name"), player))
                        && Moderation.getPlugin().staff.isStaff(player.getUniqueId())) {
                    // This check is independent of the freeze check, so if both items were
                    // configured with the same name, one click would both toggle the freeze and
                    // open the inventory.
                    GetInventory getInventory = new GetInventory(player, target);
                    getInventory.open();
                }
            }
        } catch (NullPointerException x) {
            // When the held item has no meta or no display name, the comparison chain throws here,
            // and the event is left uncancelled so the click proceeds normally.
            e.setCancelled(false);
        } catch (IllegalArgumentException t) {
            // Any IllegalArgumentException raised while handling the click is reported to the
            // clicking player with the Invalid_Freeze_Player text, with its %prefix% placeholder
            // replaced.
            player.sendMessage(langManager.parseColor(langManager.getString("Staff_Mode.Invalid_Freeze_Player").replace("%prefix%", Moderation.getPlugin().getPrefix()), player));
            e.setCancelled(false);
        }
    }
}
