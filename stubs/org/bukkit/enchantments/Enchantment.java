// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.enchantments;

public abstract class Enchantment {

    public static final Enchantment DURABILITY = new Enchantment() {
    };
}
