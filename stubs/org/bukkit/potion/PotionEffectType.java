// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.potion;

public abstract class PotionEffectType {

    public static final PotionEffectType BLINDNESS = new PotionEffectType() {
    };
}
