/*
 * Cancels entity-on-entity damage whenever a staff-mode or frozen player is on either side. This
 * covers player hitting player, player hitting any other entity, and a non-player damager hitting
 * a player. The handler has no ignoreCancelled and only ever sets cancelled to true.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntityListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void onFight(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Player) {
            Player damager = (Player) e.getDamager();

            if (e.getEntity() instanceof Player) {
                Player afected = (Player) e.getEntity();


                // Example: a frozen player punching a normal player is cancelled, and so is a
                // normal player punching a staff member.
                if (Moderation.getPlugin().staff.isStaff(damager.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(damager.getUniqueId()) || Moderation.getPlugin().staff.isStaff(afected.getUniqueId())
                        || Moderation.getPlugin().staff.isFreeze(afected.getUniqueId())) {
                    e.setCancelled(true);
                }
            } else {
                // The damager is a player but the target is not, such as a staff member hitting a
                // zombie.
                if (Moderation.getPlugin().staff.isStaff(damager.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(damager.getUniqueId())) {
                    e.setCancelled(true);
                }
            }
        } else if (e.getEntity() instanceof Player) {
            // Covers non-player damagers such as mobs; a mob hitting a mob is never touched.
            Player afected = (Player) e.getEntity();

            if (Moderation.getPlugin().staff.isStaff(afected.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(afected.getUniqueId())) {
                e.setCancelled(true);
            }


        }
    }
}
