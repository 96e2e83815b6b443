/*
 * Drives the staff hotbar tools on PlayerInteractEvent for a staff-mode player holding a named
 * item. A right click on a vanish item swaps hotbar slot 0 between the enabled and disabled vanish
 * items and hides or shows the player to everyone online. Any interaction with the random-teleport
 * item sends the player to a random other online player. Items are recognised only by display
 * name, compared case-insensitively against the color-parsed names in the lang file.
 */
package me.wellatix.moderation.handler;

import java.util.ArrayList;
import java.util.Random;

import me.wellatix.moderation.Moderation;
import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.LangManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListener implements Listener {
    @EventHandler(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        ItemStack item = player.getInventory().getItemInHand();
        // Built on each interaction from the lang data held by FilesManager.
        final LangManager langManager = new LangManager(FilesManager.getFiles("lang").getData());

        try {
            // Null or AIR held items are skipped, so bare-hand clicks do nothing here.
            if (item != null && item.getType() != null && !item.getType().equals(Material.AIR)) {
                if (Moderation.getPlugin().staff.isStaff(player.getUniqueId())) {

                    if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                        // When the enabled vanish item is clicked, the disabled item (INK_SACK
                        // with data value 8) goes into slot 0, the player becomes visible to
                        // everyone, and their list name is set back to their name.
                        if (item.getItemMeta().getDisplayName()
                                .equalsIgnoreCase(langManager.parseColor(langManager.getString("Staff_Mode.Items.Enabled_Vanish.Name"), player))) {
                            ItemStack toggle = new ItemStack(Material.INK_SACK, 1, (short) 8);
                            ItemMeta togglem = toggle.getItemMeta();

                            togglem.setDisplayName(langManager.parseColor(langManager.getString("Staff_Mode.Items.Disabled_Vanish.Name"), player));

                            togglem.setLore(
                                    langManager.parseColorList(langManager.getList("Staff_Mode.Items.Disabled_Vanish.Lore")));
                            toggle.setItemMeta(togglem);

                            // Slot 0 is written no matter which slot held the clicked item, so the
                            // tool has to sit in the first hotbar slot.
                            player.getInventory().setItem(0, toggle);

                            for (Player p : Bukkit.getOnlinePlayers()) {
                                p.showPlayer(player);
                            }

                            player.setPlayerListName(player.getName());
                        }

                        // This second test still reads the original held item, not the one just
                        // placed. One click therefore flips only once, provided the enabled and
                        // disabled names differ in more than letter case.
                        if (item.getItemMeta().getDisplayName()
                                .equalsIgnoreCase(langManager.parseColor(langManager.getString("Staff_Mode.Items.Disabled_Vanish.Name"), player))) {
                            ItemStack toggle = new ItemStack(Material.INK_SACK, 1, (short) 10);
                            ItemMeta togglem = toggle.getItemMeta();

                            togglem.setDisplayName(langManager.parseColor(langManager.getString("Staff_Mode.Items.Enabled_Vanish.Name"), player));

                            togglem.setLore(
                                    langManager.parseColorList(langManager.getList("Staff_Mode.Items.Enabled_Vanish.Lore")));
                            toggle.setItemMeta(togglem);

                            player.getInventory().setItem(0, toggle);

                            player.setPlayerListName(null);
                            // Hides this player from each online player, the player included.
                            for (Player p : Bukkit.getOnlinePlayers()) {
                                p.hidePlayer(player);
                            }
                        }
                    }

                    /*
                     * Start teleport to random player
                     */

                    if (item.getItemMeta().getDisplayName()
                            .equalsIgnoreCase(langManager.parseColor(langManager.getString("Staff_Mode.Items.randomTp.Name"), player))) {
                        // This check sits outside the right-click test, so a left click with the
                        // random-teleport item also teleports.
                        ArrayList<Player> players = new ArrayList<>();

                        for (Player p : Bukkit.getOnlinePlayers()) {
                            players.add(p);
                        }

                        // Removing the caller leaves only other players; with nobody else online
                        // the list is empty and the else branch reports it.
                        players.remove(player);

                        if (players.size() != 0) {
                            // nextInt(size) returns 0 to size−1; with three others online it picks
                            // index 0, 1 or 2 with equal chance.
                            Player randomPlayer = players.get(new Random().nextInt(players.size()));

                            player.teleport(randomPlayer.getLocation());

                            // replaceAll takes a regex, but %player_random% holds no regex
                            // metacharacters, so it matches literally.
                            player.sendMessage(langManager
                                    .parseColor(langManager.getString("Messages.Commands.Staff.Success_RandomTP")
                                            .replaceAll("%player_random%", randomPlayer.getName())
                                            .replace("%prefix%", Moderation.getPlugin().getPrefix()), player));

                            players.clear();

                        } else {
                            player.sendMessage(langManager.parseColor(
                                    langManager.getString("Messages.Commands.Staff.Invalid_Players_RandomTP")
                                    .replace("%prefix%", Moderation.getPlugin().getPrefix()), player));

                        }

                    }
                }
            }

        } catch (NullPointerException t) {
            // An item without a display name makes equalsIgnoreCase run on null. The resulting
            // NullPointerException lands here, and the event is left uncancelled.
            e.setCancelled(false);
        } catch (IllegalArgumentException t) {
            // An IllegalArgumentException from the block is reported with the
            // Staff_Mode.Invalid_Freeze_Player lang message before the event is uncancelled.
            player.sendMessage(langManager.parseColor(
                    langManager.getString("Staff_Mode.Invalid_Freeze_Player")
                            .replace("%prefix%", Moderation.getPlugin().getPrefix()), player));
            e.setCancelled(false);
        }
    }
}
