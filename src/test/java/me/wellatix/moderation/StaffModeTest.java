/*
 * Tests staff mode round trips. Switching on hides the staff member, saves and clears the
 * inventory, armour and stats, and hands out the mode's items. Switching off puts every saved
 * value back. The mode is stored in the database, so a rejoin, even after a restart, restores it.
 * The vanish and random-teleport items are driven through interact events.
 */
package me.wellatix.moderation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.wellatix.moderation.database.Database;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class StaffModeTest extends ServerTest {

    @Test
    void staffModeOnSavesHidesAndGivesTheItemsThenOffRestoresAll() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();
        PlayerInventory inventory = staff.getInventory();
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
        // Every value set here differs from what staff mode sets, so the off step can show that
        // each one was restored.
        inventory.setItem(3, sword);
        inventory.setArmorContents(new ItemStack[] {null, null, null, helmet});
        staff.setMaxHealth(30);
        staff.setHealth(12);
        staff.setFoodLevel(7);
        staff.setLevel(9);
        staff.setExp(0.5F);
        staff.setGameMode(GameMode.CREATIVE);

        server.dispatchCommand(staff, "staffmode");

        assertEquals("Moderation » Staff mode enabled.", last(staff));
        assertFalse(player.canSee(staff));
        assertNull(inventory.getItem(3));
        assertNull(inventory.getHelmet());
        assertEquals(GameMode.SURVIVAL, staff.getGameMode());
        // Health becomes 20 though the max health was set to 30; the off step brings back both 12
        // and 30.
        assertEquals(20.0, staff.getHealth());
        assertEquals(20, staff.getFoodLevel());
        assertTrue(staff.getAllowFlight());
        assertEquals(1, staff.getLevel());
        // The items go to slots 0, 1, 7 and 8: vanish, freeze, invsee and random teleport.
        assertEquals("§aVanish §7(on)", inventory.getItem(0).getItemMeta().getDisplayName());
        assertEquals(Material.PACKED_ICE, inventory.getItem(1).getType());
        assertEquals("§bFreeze", inventory.getItem(1).getItemMeta().getDisplayName());
        assertEquals("§eInvsee", inventory.getItem(7).getItemMeta().getDisplayName());
        assertEquals("§dRandom teleport", inventory.getItem(8).getItemMeta().getDisplayName());
        // The mode is also written to the players table, which the rejoin test relies on.
        assertTrue(Database.getMode(Moderation.getPlugin().getMySql(), staff.getUniqueId()));

        server.dispatchCommand(staff, "staffmode");

        assertEquals("Moderation » Staff mode disabled.", last(staff));
        assertTrue(player.canSee(staff));
        assertEquals(sword, inventory.getItem(3));
        // Slot 0, where the vanish item was, is empty again, so the mode's items are taken away.
        assertNull(inventory.getItem(0));
        assertArrayEquals(new ItemStack[] {null, null, null, helmet}, inventory.getArmorContents());
        assertEquals(12.0, staff.getHealth());
        assertEquals(30.0, staff.getMaxHealth());
        assertEquals(7, staff.getFoodLevel());
        assertEquals(9, staff.getLevel());
        assertEquals(0.5F, staff.getExp());
        assertEquals(GameMode.CREATIVE, staff.getGameMode());
        assertFalse(staff.getAllowFlight());
        assertFalse(Database.getMode(Moderation.getPlugin().getMySql(), staff.getUniqueId()));
    }

    @Test
    void vanishItemTogglesAndRandomTeleportGoesToAnotherPlayer() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();
        server.dispatchCommand(staff, "staffmode");

        // No held slot was chosen, and this click turns vanish off and shows Steve the staff
        // member again.
        server.callEvent(new PlayerInteractEvent(staff, Action.RIGHT_CLICK_AIR));
        assertTrue(player.canSee(staff));
        assertEquals("§7Vanish §8(off)", staff.getInventory().getItem(0).getItemMeta().getDisplayName());

        // Clicking a block toggles vanish just as clicking air does.
        server.callEvent(new PlayerInteractEvent(staff, Action.RIGHT_CLICK_BLOCK));
        assertFalse(player.canSee(staff));
        assertEquals("§aVanish §7(on)", staff.getInventory().getItem(0).getItemMeta().getDisplayName());

        staff.getInventory().setHeldItemSlot(8);
        server.callEvent(new PlayerInteractEvent(staff, Action.RIGHT_CLICK_AIR));
        // Steve is the only other player online, so the random teleport must pick him.
        assertEquals(player.getLocation(), staff.getLocation());
        assertEquals("Moderation » Teleported to Steve.", last(staff));
    }

    @Test
    void randomTeleportAloneFindsNoPlayer() {
        CraftPlayer staff = staffMember();
        server.dispatchCommand(staff, "staffmode");
        staff.getInventory().setHeldItemSlot(8);

        server.callEvent(new PlayerInteractEvent(staff, Action.RIGHT_CLICK_AIR));

        assertEquals("Moderation » There are no other players online.", last(staff));
    }

    @Test
    void joinStoresNewPlayersAndPutsStaffBackIntoStaffMode() throws Exception {
        CraftPlayer player = server.join("Steve");
        // Joining stores a row for the new player, with staff mode off.
        assertTrue(Database.playerExists(Moderation.getPlugin().getMySql(), player.getUniqueId()));
        assertFalse(Database.getMode(Moderation.getPlugin().getMySql(), player.getUniqueId()));

        CraftPlayer staff = staffMember();
        server.dispatchCommand(staff, "staffmode");
        // server.quit only removes the player from the list, and joining again under the same name
        // gives back staff mode and its items.
        server.quit(staff);
        staff = staffMember();
        assertEquals("Moderation » You are back in staff mode.", last(staff));
        assertTrue(Moderation.getPlugin().staff.isStaff(staff.getUniqueId()));
        assertEquals(Material.COMPASS, staff.getInventory().getItem(8).getType());

        // restart does not run start's table clean-up, so the saved mode survives and the new
        // plug-in instance restores it on join.
        restart();
        staff = staffMember();
        assertEquals("Moderation » You are back in staff mode.", last(staff));
        assertTrue(Moderation.getPlugin().staff.isStaff(staff.getUniqueId()));
        assertEquals(Material.COMPASS, staff.getInventory().getItem(8).getType());
    }
}
