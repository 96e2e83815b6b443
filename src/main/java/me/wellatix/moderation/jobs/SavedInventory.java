/*
 * Holds a fixed snapshot of a player's state: inventory and armour contents, health and maximum
 * health, food, level, experience, game mode and whether flight is allowed, all set in one
 * constructor call and read back through getters. The two arrays are stored and returned as given,
 * not copied, so the snapshot stays fixed only if nobody changes those arrays after passing them
 * in.
 */
package me.wellatix.moderation.jobs;

import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;

public class SavedInventory {

    private final ItemStack[] inventory;
    private final ItemStack[] armor;
    private final double health;
    private final double maxHealth;
    private final int food;
    private final int level;
    private final GameMode gameMode;
    private final boolean flight;
    private final float xp;

    public SavedInventory(ItemStack[] inventory, ItemStack[] armor, double health, double maxHealth, int food, int level, GameMode gameMode, boolean flight, float xp) {
        this.inventory = inventory;
        this.armor = armor;
        this.health = health;
        this.maxHealth = maxHealth;
        this.food = food;
        this.level = level;
        this.gameMode = gameMode;
        this.flight = flight;
        this.xp = xp;
    }

    public ItemStack[] getInventory() {
        return inventory;
    }

    public ItemStack[] getArmor() {
        return armor;
    }

    public double getHealth() {
        return health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public int getFood() {
        return food;
    }

    public int getLevel() {
        return level;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public boolean isFlight() {
        return flight;
    }

    public float getXp() {
        return xp;
    }
}
