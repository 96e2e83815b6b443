/*
 * Tracks which players are in staff mode and which are frozen, in in-memory collections shared by
 * the plugin. Turning staff mode on snapshots the player's inventory, armour and stats into a
 * SavedInventory, hides them from all online players and gives them the staff hotbar items.
 * Turning it off restores that snapshot and shows them again. Freezing adds blindness, blocks item
 * pickup and starts a repeating task that messages the target until they are unfrozen. The mode
 * flag is also written to the database on each change.
 */
package me.wellatix.moderation.jobs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.wellatix.moderation.Moderation;
import me.wellatix.moderation.database.Database;
import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.ConfigManager;
import me.wellatix.moderation.files.managers.LangManager;
import me.wellatix.moderation.tools.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Staff {

    /**
     * Maps each staff player to the state captured when they entered staff mode; presence of a key
     * is what isStaff tests.
     */
    public Map<UUID, SavedInventory> staffs = new HashMap<>();
    /**
     * Receives the same UUIDs as staffs in setStaffMode and removeStaffMode, and is what isMode
     * tests.
     */
    public ArrayList<UUID> modes = new ArrayList<>();
    /**
     * UUIDs of frozen players; the freeze message task polls this list to decide whether to keep
     * running.
     */
    public ArrayList<UUID> freezers = new ArrayList<>();

    public boolean isMode(UUID player) {
        return modes.contains(player);
    }

    public boolean isStaff(UUID player) {
        return staffs.containsKey(player);
    }

    public boolean isFreeze(UUID player) {
        return freezers.contains(player);
    }

    public void setStaffMode(Player player, LangManager messages) {
        UUID uuid = player.getUniqueId();
        // The snapshot is taken before the isStaff check so it reflects the player's normal state
        // before setMode clears it; it is discarded if they are already staff.
        SavedInventory saveInventory = new SavedInventory(player.getInventory().getContents(), player.getInventory().getArmorContents(), player.getHealth(), player.getMaxHealth(),
                player.getFoodLevel(), player.getLevel(), player.getGameMode(), player.getAllowFlight(), player.getExp());

        // Re-entering staff mode is ignored, so the first snapshot is never overwritten by the
        // staff-mode inventory.
        if (isStaff(uuid)) return;

        staffs.put(uuid, saveInventory);

        modes.add(uuid);

        setMode(player, messages);

        Database.setMode(Moderation.getPlugin().getMySql(), player.getUniqueId(), true);

        player.sendMessage(messages.parseColor(messages.getString("Messages.Commands.Staff.Success_Enabled_Staff").replace("%prefix%", Moderation.getPlugin().getPrefix()), player));
    }

    public void removeStaffMode(Player player, LangManager messages) {
        if (!isStaff(player.getUniqueId())) return;

        // Must run before staffs.remove, because removeMode reads the saved snapshot from that
        // map.
        removeMode(player);

        staffs.remove(player.getUniqueId());

        modes.remove(player.getUniqueId());

        Database.setMode(Moderation.getPlugin().getMySql(), player.getUniqueId(), false);

        player.sendMessage(messages.parseColor(messages.getString("Messages.Commands.Staff.Success_Disabled_Staff").replace("%prefix%", Moderation.getPlugin().getPrefix()), player));
    }

    public void setFreezeMode(Player sender, Player target, LangManager messages) {
        UUID uuid = target.getUniqueId();

        // A player already frozen is ignored, so a second timer task is never started for them.
        if (isFreeze(uuid)) return;

        freezers.add(uuid);

        setFreeze(sender, target, messages);

        // Blindness at amplifier 2 for 999999999 ticks, without ambient particles, lasts until
        // removeFreezeMode removes it.
        target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 999999999, 2, false, false));

        sender.sendMessage(messages.parseColor(messages.getString("Messages.Commands.Staff.Success_Freeze").replace("%player%", target.getName()).replace("%prefix%", Moderation.getPlugin().getPrefix()), sender));
    }

    public void removeFreezeMode(Player sender, Player target, LangManager messages) {
        UUID uuid = target.getUniqueId();

        if (!isFreeze(uuid)) return;

        freezers.remove(uuid);

        target.setCanPickupItems(true);
        target.removePotionEffect(PotionEffectType.BLINDNESS);

        sender.sendMessage(messages.parseColor(messages.getString("Messages.Commands.Staff.Success_Disabled_Freeze").replace("%player%", target.getName())
                .replace("%prefix%", Moderation.getPlugin().getPrefix()), sender));

        // The target's message is colour-parsed with the sender as the player context.
        target.sendMessage(messages.parseColor(messages.getString("Messages.Commands.Staff.Success_Disabled_Freeze_To_Target").replace("%player%", target.getName())
                .replace("%prefix%", Moderation.getPlugin().getPrefix()), sender));
    }

    private void setFreeze(Player sender, Player target, LangManager messages) {
        ConfigManager config = new ConfigManager(FilesManager.getFiles("config").getData());

        target.setCanPickupItems(false);

        // The task starts immediately and repeats every Time_Messages_Freeze seconds, converted to
        // ticks at 20 per second: a setting of 5 gives a period of 100 ticks.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (isFreeze(target.getUniqueId())) {
                    for (String s : messages.getList("Messages.Commands.Staff.Success_Freeze_To_Target")) {
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%player%", sender.getName())));
                    }
                } else {
                    // The task ends itself on the first run after the target leaves the freezers
                    // list.
                    cancel();
                }
            }
        }.runTaskTimer(Moderation.getPlugin(), 0L, (config.getInt("Settings.Staff.Time_Messages_Freeze") * 20L));
    }

    public void setMode(Player player, LangManager messages) {
        // Hides the staff player from everyone online at this moment.
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.hidePlayer(player);
        }

        // Passing null resets the tab-list name to the player's default name.
        player.setPlayerListName(null);
        player.getInventory().clear();
        player.getEquipment().clear();
        player.setCanPickupItems(false);
        player.getInventory().setArmorContents(null);
        player.setGameMode(GameMode.SURVIVAL);
        player.setMaxHealth(20.0);
        player.setHealth(20.0);
        player.setFoodLevel(20);
        player.setExp(0);
        player.setAllowFlight(true);
        // The experience level bar is used to show the current count of online staff.
        player.setLevel(getStaffOnline());

        //ITEMS
        ItemStack toggle = ItemBuilder.item(Material.valueOf(messages.getString("Staff_Mode.Items.Enabled_Vanish.Material")), 1,
                Short.parseShort(messages.getString("Staff_Mode.Items.Enabled_Vanish.Data")), messages.parseColor(messages.getString("Staff_Mode.Items.Enabled_Vanish.Name"),
                        player), messages.parseColor(messages.getString("Staff_Mode.Items.Enabled_Vanish.Lore"), player));

        // For each of the four staff items, the material name goes through Material.valueOf and
        // the data value through Short.parseShort, so an unknown material name or a non-numeric
        // data value in the lang file throws an IllegalArgumentException.
        ItemStack freeze = ItemBuilder.item(Material.valueOf(messages.getString("Staff_Mode.Items.Freeze.Material")), 1,
                Short.parseShort(messages.getString("Staff_Mode.Items.Freeze.Data")), messages.parseColor(messages.getString("Staff_Mode.Items.Freeze.Name"),
                        player), messages.parseColor(messages.getString("Staff_Mode.Items.Freeze.Lore"), player));

        ItemStack invSee = ItemBuilder.item(Material.valueOf(messages.getString("Staff_Mode.Items.Invsee.Material")), 1,
                Short.parseShort(messages.getString("Staff_Mode.Items.Invsee.Data")), messages.parseColor(messages.getString("Staff_Mode.Items.Invsee.Name"),
                        player), messages.parseColor(messages.getString("Staff_Mode.Items.Invsee.Lore"), player));

        ItemStack randomTp = ItemBuilder.item(Material.valueOf(messages.getString("Staff_Mode.Items.randomTp.Material")), 1,
                Short.parseShort(messages.getString("Staff_Mode.Items.randomTp.Data")), messages.parseColor(messages.getString("Staff_Mode.Items.randomTp.Name"),
                        player), messages.parseColor(messages.getString("Staff_Mode.Items.randomTp.Lore"), player));

        // Slots 0, 1, 7 and 8 are hotbar positions.
        player.getInventory().setItem(0, toggle);
        player.getInventory().setItem(1, freeze);
        player.getInventory().setItem(7, invSee);
        player.getInventory().setItem(8, randomTp);
    }

    public void removeMode(Player player) {
        // The player must have an entry in staffs, otherwise saveInventory is null and the next
        // line fails; removeStaffMode checks isStaff before calling this.
        SavedInventory saveInventory = staffs.get(player.getUniqueId());
        ItemStack[] inventorySave = saveInventory.getInventory();
        ItemStack[] armor = saveInventory.getArmor();
        GameMode mode = saveInventory.getGameMode();
        float xp = saveInventory.getXp();
        int level = saveInventory.getLevel();
        int food = saveInventory.getFood();
        double health = saveInventory.getHealth();
        double maxhealth = saveInventory.getMaxHealth();

        // Reveals the player to everyone online, undoing setMode's hiding.
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.showPlayer(player);
        }

        player.setPlayerListName(player.getName());
        player.setCanPickupItems(true);
        player.getInventory().setContents(inventorySave);
        player.getInventory().setArmorContents(armor);
        player.setGameMode(mode);
        player.setAllowFlight(saveInventory.isFlight());
        player.setLevel(level);
        player.setExp(xp);
        player.setFoodLevel(food);
        // Max health is restored before health, so a saved health above 20 is not rejected by the
        // staff-mode maximum of 20.
        player.setMaxHealth(maxhealth);
        player.setHealth(health);
        // Pushes the restored inventory contents to the client.
        player.updateInventory();
    }

    /**
     * Counts online players having either the admin or the staff permission; each player is
     * checked once, so holding both permissions still counts as one.
     */
    public static int getStaffOnline() {
        List<UUID> onlines = new ArrayList<>();

        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.hasPermission("moderation.admin") || p.hasPermission("moderation.staff")) onlines.add(p.getUniqueId());
        }

        return onlines.size();
    }
}
