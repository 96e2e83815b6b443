/*
 * Cancels each hunger change of a player whom the plugin's staff record holds as frozen or as
 * staff. ignoreCancelled keeps it from running on an event that is already cancelled, so it cannot
 * lift that cancellation.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodChangeListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onFoodChange(FoodLevelChangeEvent e) {
        Player player = (Player) e.getEntity();

        e.setCancelled(Moderation
                .getPlugin().staff.isFreeze(player.getUniqueId()) || Moderation.getPlugin().staff.isStaff(player.getUniqueId()));
    }
}
