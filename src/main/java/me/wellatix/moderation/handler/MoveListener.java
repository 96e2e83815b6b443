/*
 * Cancels every move of a frozen player. It runs even on cancelled events, but it only ever sets
 * cancellation to true, so it never lifts one.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();

        if (Moderation.getPlugin().staff.isFreeze(player.getUniqueId())) {
            e.setCancelled(true);
        }
    }
}
