// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends HumanEntity, CommandSender {

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    void setMaxHealth(double health);

    int getFoodLevel();

    void setFoodLevel(int value);

    int getLevel();

    void setLevel(int level);

    float getExp();

    void setExp(float exp);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean getCanPickupItems();

    void setCanPickupItems(boolean pickup);

    void setPlayerListName(String name);

    EntityEquipment getEquipment();

    void updateInventory();

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    boolean hasPotionEffect(PotionEffectType type);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean canSee(Player player);

    void playSound(Location location, Sound sound, float volume, float pitch);

    InetSocketAddress getAddress();
}
