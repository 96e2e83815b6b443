/*
 * Makes staff-mode and frozen players immune to damage by cancelling EntityDamageEvent for them.
 * The cause is checked branch by branch, but each branch, including the final else, tests the same
 * isStaff-or-isFreeze condition, so the cause never changes the outcome. Non-player entities pass
 * through untouched.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageListener implements Listener {

    /**
     * ignoreCancelled means only events still uncancelled at this point arrive here. The
     * setCancelled(false) results in the branches below therefore change nothing, and those
     * branches act like the true-only ones for ENTITY_ATTACK and the fallback.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player) {
            Player player = (Player) e.getEntity();

            if (e.getCause().equals(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.DROWNING)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
                // Melee hits also arrive here, because EntityDamageByEntityEvent extends
                // EntityDamageEvent, so the entity-by-entity listener sees the same hits too. This
                // branch only ever cancels and never assigns false.
                if (Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId())) {
                    e.setCancelled(true);

                }
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.FIRE)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.LAVA)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.POISON)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.THORNS)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else if (e.getCause().equals(EntityDamageEvent.DamageCause.VOID)) {
                e.setCancelled(Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
            } else {
                // Acts as the fallback for each cause not listed above, such as SUFFOCATION or
                // STARVATION, with the same test.
                if (Moderation
                        .getPlugin().staff.isStaff(player.getUniqueId()) || Moderation.getPlugin().staff.isFreeze(player.getUniqueId())) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
