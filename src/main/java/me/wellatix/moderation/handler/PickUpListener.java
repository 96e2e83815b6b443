/*
 * Stops frozen players and players in staff mode from picking up items by cancelling
 * PlayerPickupItemEvent. It has no ignoreCancelled, so it also runs on events that are already
 * cancelled.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickUpListener implements Listener {
    
    @EventHandler
    public void onPickUp(PlayerPickupItemEvent e) {
        Player player = e.getPlayer();

        if (Moderation.getPlugin().staff.isFreeze(player.getUniqueId()) || Moderation.getPlugin().staff.isStaff(player.getUniqueId())) {
            e.setCancelled(true);
        }
    }
}
