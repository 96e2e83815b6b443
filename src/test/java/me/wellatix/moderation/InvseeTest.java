/*
 * Tests the 54-slot menu that /invsee opens for a staff member. The target's main slots 0 to 35
 * appear at the same indexes, glass panes fill 36 to 44, armour starts at 45, and slot 53 holds a
 * skull with the target's name, health, address and fly state. The tests also cover the
 * empty-inventory marker and which clicks the listeners cancel.
 */
package me.wellatix.moderation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class InvseeTest extends ServerTest {

    @Test
    void invseeShowsInventoryArmourAndPlayerSkull() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
        player.getInventory().setItem(35, sword);
        // Bukkit orders armour boots first, so index 3 is the helmet, which the menu shows at slot
        // 45.
        player.getInventory().setArmorContents(new ItemStack[] {null, null, null, helmet});

        server.dispatchCommand(staff, "invsee Steve");

        Inventory menu = staff.getOpenInventory().getTopInventory();
        assertEquals(54, menu.getSize());
        assertEquals("§8Inventory", menu.getTitle());
        // assertSame means the menu holds the very ItemStack object, not an equal copy.
        assertSame(sword, menu.getItem(35));
        assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(36).getType());
        assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(44).getType());
        assertSame(helmet, menu.getItem(45));
        SkullMeta skull = (SkullMeta) menu.getItem(53).getItemMeta();
        assertEquals("Steve", skull.getOwner());
        assertEquals("§eSteve", skull.getDisplayName());
        assertEquals("§7Health: §f20.0", skull.getLore().get(0));
        assertEquals("§7IP: §f127.0.0.1", skull.getLore().get(2));
        assertEquals("§7Fly: §fDesactivado", skull.getLore().get(4));
        // Slot 13 stays empty here because the target has items; the next test shows what it holds
        // otherwise.
        assertNull(menu.getItem(13));
    }

    @Test
    void invseeOfAnEmptyInventoryShowsTheEmptyBottle() {
        server.join("Steve");
        CraftPlayer staff = staffMember();

        server.dispatchCommand(staff, "invsee Steve");

        Inventory menu = staff.getOpenInventory().getTopInventory();
        assertEquals(Material.GLASS_BOTTLE, menu.getItem(13).getType());
        assertEquals("§cEmpty inventory", menu.getItem(13).getItemMeta().getDisplayName());
        assertEquals("§eSteve", menu.getItem(53).getItemMeta().getDisplayName());
    }

    @Test
    void menuClicksAreCancelledAndTheSkullTeleportsToThePlayer() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();
        player.getInventory().setItem(0, new ItemStack(Material.STONE));
        server.dispatchCommand(staff, "invsee Steve");

        // Clicks on the target's item at 0, on slot 50 and on the skull at 53 are all cancelled,
        // and the skull click moves the staff member onto the target and plays CLICK.
        assertTrue(cancelled(new InventoryClickEvent(staff.getOpenInventory(), SlotType.CONTAINER, 0)));
        assertTrue(cancelled(new InventoryClickEvent(staff.getOpenInventory(), SlotType.CONTAINER, 50)));
        assertTrue(cancelled(new InventoryClickEvent(staff.getOpenInventory(), SlotType.CONTAINER, 53)));
        assertEquals(player.getLocation(), staff.getLocation());
        assertEquals(Sound.CLICK, staff.lastSound);
        // Once the skull has been clicked, a click at slot 0 in the staff member's open view is no
        // longer cancelled.
        assertFalse(cancelled(new InventoryClickEvent(staff.getOpenInventory(), SlotType.CONTAINER, 0)));
    }

    @Test
    void staffInStaffModeAndFrozenPlayersCannotMoveTheirOwnItems() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();
        // Outside staff mode a click in one's own view goes through, so the cancellations below
        // come from the modes.
        assertFalse(cancelled(new InventoryClickEvent(staff.getOpenInventory(), SlotType.CONTAINER, 0)));

        server.dispatchCommand(staff, "staffmode");
        server.dispatchCommand(staff, "freeze Steve");

        assertTrue(cancelled(new InventoryClickEvent(staff.getOpenInventory(), SlotType.QUICKBAR, 0)));
        assertTrue(cancelled(new InventoryClickEvent(player.getOpenInventory(), SlotType.QUICKBAR, 0)));
    }
}
