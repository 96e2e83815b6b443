/*
 * Fires Bukkit events straight at the listeners and checks which ones end up cancelled. Staff in
 * staff mode and frozen players are kept from dropping, picking up, hunger and damage in either
 * direction. Block placing is blocked for staff mode alone and moving for freezing alone. Other
 * players, and events that another plug-in already cancelled, keep their state.
 */
package me.wellatix.moderation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.junit.jupiter.api.Test;

class ProtectionTest extends ServerTest {

    @Test
    void staffInStaffModeAndFrozenPlayersAreGuarded() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer other = server.join("Alex");
        CraftPlayer staff = staffMember();
        // This is the baseline: before either mode nothing is cancelled, so the later results come
        // from the modes.
        for (CraftPlayer guarded : new CraftPlayer[] {staff, player}) {
            assertFalse(cancelled(new PlayerDropItemEvent(guarded)));
            assertFalse(cancelled(new EntityDamageEvent(guarded, DamageCause.FALL)));
        }
        assertFalse(cancelled(new BlockPlaceEvent(staff)));
        assertFalse(cancelled(new PlayerMoveEvent(player)));

        server.dispatchCommand(staff, "staffmode");
        server.dispatchCommand(staff, "freeze Steve");

        assertTrue(cancelled(new BlockPlaceEvent(staff)));
        // Freezing alone does not block placing, and staff mode alone does not block moving.
        assertFalse(cancelled(new BlockPlaceEvent(player)));
        assertTrue(cancelled(new PlayerMoveEvent(player)));
        assertFalse(cancelled(new PlayerMoveEvent(staff)));
        for (CraftPlayer guarded : new CraftPlayer[] {staff, player}) {
            assertTrue(cancelled(new PlayerDropItemEvent(guarded)));
            assertTrue(cancelled(new PlayerPickupItemEvent(guarded)));
            assertTrue(cancelled(new FoodLevelChangeEvent(guarded)));
            assertTrue(cancelled(new EntityDamageEvent(guarded, DamageCause.FALL)));
            // Damage is cancelled whether the guarded player is the victim or the attacker.
            assertTrue(cancelled(new EntityDamageByEntityEvent(other, guarded, DamageCause.ENTITY_ATTACK)));
            assertTrue(cancelled(new EntityDamageByEntityEvent(guarded, other, DamageCause.ENTITY_ATTACK)));
        }
        assertFalse(cancelled(new FoodLevelChangeEvent(other)));
        // Alex hitting himself shows that a pair with no guarded player is left alone.
        assertFalse(cancelled(new EntityDamageByEntityEvent(other, other, DamageCause.ENTITY_ATTACK)));
    }

    @Test
    void eventsThatAnotherPlugInCancelledStayCancelledForPlayers() {
        CraftPlayer player = server.join("Steve");
        for (Event event : new Event[] {new PlayerDropItemEvent(player), new EntityDamageEvent(player, DamageCause.FALL), new FoodLevelChangeEvent(player)}) {
            // Pre-cancelled while no one is in a mode, these events stay cancelled, so these three
            // handlers do not set a cancellation back to false.
            event.setCancelled(true);
            assertTrue(cancelled(event));
        }
    }

    @Test
    void playerChangingWorldDoesNotSeeStaffInStaffMode() {
        CraftPlayer staff = staffMember();
        server.dispatchCommand(staff, "staffmode");
        // Steve joins after staff mode is on and can still see the staff member; the world change
        // then hides the staff member from him.
        CraftPlayer player = server.join("Steve");
        assertTrue(player.canSee(staff));

        server.callEvent(new PlayerChangedWorldEvent(player));

        assertFalse(player.canSee(staff));
    }
}
