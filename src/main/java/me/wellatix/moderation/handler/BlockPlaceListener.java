/*
 * Stops players in staff mode from placing blocks by cancelling their BlockPlaceEvent. Frozen
 * players are not checked here, and everyone else is left alone.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();

        if (Moderation.getPlugin().staff.isStaff(player.getUniqueId())) {
            event.setCancelled(true);
        }
    }
}
