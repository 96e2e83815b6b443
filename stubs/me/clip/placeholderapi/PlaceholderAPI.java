// Stand-in for the PlaceholderAPI plug-in.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

// With no expansion installed, it knows %player_name% alone.
public class PlaceholderAPI {

    public static String setPlaceholders(Player player, String text) {
        return player == null || text == null ? text : text.replace("%player_name%", player.getName());
    }
}
