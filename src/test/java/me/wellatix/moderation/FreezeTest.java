/*
 * Checks freezing through /freeze and the staff-mode items. The first command blinds the target,
 * stops item pickup and starts a repeating two-line reminder, and a second command on the same
 * name lifts all of it. The second test toggles the same state and opens the menu by firing entity
 * clicks with a chosen held slot.
 */
package me.wellatix.moderation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class FreezeTest extends ServerTest {

    /**
     * The reminder's two lines, in the order the target receives them.
     */
    private static final String[] FROZEN = {"§c§lYou have been frozen by §b§lStaff§c§l.", "§cDon't log out, a member of staff will talk to you."};

    @Test
    void freezeBlindsAndRemindsTheTargetUntilUnfrozen() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();
        server.dispatchCommand(staff, "staffmode");

        server.dispatchCommand(staff, "freeze Steve");
        assertEquals("Moderation » Steve has been frozen.", last(staff));
        assertTrue(player.hasPotionEffect(PotionEffectType.BLINDNESS));
        assertFalse(player.getCanPickupItems());
        server.tick(1);
        assertEquals(Arrays.asList(FROZEN), player.received);
        // From 2 received lines, 100 more ticks bring the total to 4, so the reminder ran once
        // more in that time.
        server.tick(5 * 20);
        assertEquals(4, player.received.size());

        server.dispatchCommand(staff, "freeze Steve");
        assertEquals("Moderation » Steve has been unfrozen.", last(staff));
        assertEquals("Moderation » You have been unfrozen.", last(player));
        assertFalse(player.hasPotionEffect(PotionEffectType.BLINDNESS));
        assertTrue(player.getCanPickupItems());
        server.tick(20 * 20);
        // The 4 reminder lines plus the unfrozen notice make 5, and 400 further ticks add nothing,
        // so the reminder has stopped.
        assertEquals(5, player.received.size());
    }

    @Test
    void freezeAndInvseeItemsWorkOnTheClickedPlayer() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();
        server.dispatchCommand(staff, "staffmode");

        // Slot 1 holds the freeze item, so each click on the player flips the frozen state.
        staff.getInventory().setHeldItemSlot(1);
        server.callEvent(new PlayerInteractEntityEvent(staff, player));
        assertTrue(Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));
        server.callEvent(new PlayerInteractEntityEvent(staff, player));
        assertFalse(Moderation.getPlugin().staff.isFreeze(player.getUniqueId()));

        staff.getInventory().setHeldItemSlot(7);
        server.callEvent(new PlayerInteractEntityEvent(staff, player));
        assertEquals("§8Inventory", staff.getOpenInventory().getTitle());
        assertEquals("§eSteve", staff.getOpenInventory().getTopInventory().getItem(53).getItemMeta().getDisplayName());
    }
}
