// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer implements Player {

    // What this player was sent, in order, as the host prints it.
    public final List<String> received = new ArrayList<>();
    public Sound lastSound;

    private final String name;
    private final UUID uuid;
    private final Set<String> permissions = new HashSet<>();
    private final CraftInventory inventory = new CraftInventory(36, "container.inventory");
    private final EntityPlayer handle = new EntityPlayer();
    private final Set<UUID> hidden = new HashSet<>();
    private final List<PotionEffectType> effects = new ArrayList<>();
    private InventoryView openView;
    private Location location;
    private double health = 20.0;
    private double maxHealth = 20.0;
    private int food = 20;
    private int level;
    private float exp;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean canPickup = true;

    public CraftPlayer(String name, Location location, String... permissions) {
        this.name = name;
        // The id always comes from the name, as on an offline-mode server; an online-mode server
        // uses the account's id.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
        for (String permission : permissions) {
            this.permissions.add(permission);
        }
        handle.ping = 20;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names passed to the constructor count; Bukkit also grants operators and permission
        // defaults.
        return permissions.contains(permission);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        // Always moves and returns true, firing no teleport event, unlike Bukkit.
        this.location = location;
        return true;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public EntityEquipment getEquipment() {
        return inventory;
    }

    @Override
    public void updateInventory() {
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        HumanEntity player = this;
        openView = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return top;
            }

            @Override
            public Inventory getBottomInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return player;
            }
        };
        return openView;
    }

    // With no menu open, the view holds the player's own inventory.
    @Override
    public InventoryView getOpenInventory() {
        return openView != null ? openView : openInventory(inventory);
    }

    @Override
    public void closeInventory() {
        openView = null;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        this.gameMode = mode;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // Any value is kept; Bukkit throws when it is below 0 or above the maximum.
        this.health = health;
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double health) {
        // Health is left as it is; Bukkit rejects values not above 0 and lowers health to the new
        // maximum.
        this.maxHealth = health;
    }

    @Override
    public int getFoodLevel() {
        return food;
    }

    @Override
    public void setFoodLevel(int value) {
        this.food = value;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        this.allowFlight = flight;
    }

    @Override
    public boolean getCanPickupItems() {
        return canPickup;
    }

    @Override
    public void setCanPickupItems(boolean pickup) {
        this.canPickup = pickup;
    }

    @Override
    public void setPlayerListName(String name) {
        // The stand-in has no tab list.
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // Replaces an effect of the same type and returns true; Bukkit keeps the old one and
        // returns false.
        effects.remove(effect.getType());
        return effects.add(effect.getType());
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    @Override
    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    @Override
    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    @Override
    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        this.lastSound = sound;
    }

    @Override
    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }
}
