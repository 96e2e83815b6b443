/*
 * Blocks item drops by frozen players and by players in staff mode.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent e) {
        Player player = e.getPlayer();

        // ignoreCancelled means the event arrives uncancelled, so a false result leaves it as is
        // and a true one cancels it.
        e.setCancelled(Moderation
                .getPlugin().staff.isFreeze(player.getUniqueId()) || Moderation.getPlugin().staff.isStaff(player.getUniqueId()));
    }
}
