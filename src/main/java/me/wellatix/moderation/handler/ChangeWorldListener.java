/*
 * Hides, from a player who has just changed world, each online player whose UUID is in the staff
 * modes set.
 */
package me.wellatix.moderation.handler;

import java.util.UUID;

import me.wellatix.moderation.Moderation;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class ChangeWorldListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void onChangeWorld(PlayerChangedWorldEvent e) {
        Player player = e.getPlayer();

        if (!Moderation.getPlugin().staff.modes.isEmpty()) {
            for (UUID u : Moderation.getPlugin().staff.modes) {
                Player p = Bukkit.getPlayer(u);
                // Hiding works per viewer, so this changes only what the moving player sees, not
                // how others see them.
                player.hidePlayer(p);
            }
        }
    }
}
