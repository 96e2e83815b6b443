/*
 * Wraps the config FileConfiguration so that lookups never fail on a missing path. Each getter
 * checks contains first and returns an empty string, empty list, 0 or false instead.
 */
package me.wellatix.moderation.files.managers;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.wellatix.moderation.files.KFiles;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ConfigManager implements KFiles {

    private FileConfiguration config;

    public ConfigManager(FileConfiguration config) {
        this.config = config;
    }
    
    @Override
    public String getString(String path) {
        return config.contains(path) ? config.getString(path) : "";
    }

    @Override
    public String parseColor(String s, Player player) {
        // PlaceholderAPI fills in placeholders for the player first, then & color codes are
        // translated, so a placeholder whose value carries & codes is colored too.
        return ChatColor
                .translateAlternateColorCodes('&',
                        PlaceholderAPI.setPlaceholders(player, s));
    }

    @Override
    public List<String> getList(String path) {
        return config.contains(path) ? config.getStringList(path) : new ArrayList<>();
    }

    @Override
    public List<String> parseColorList(List<String> s) {
        // Builds a new list and translates only & color codes; placeholders are left as written.
        List<String> color = new ArrayList<>();
        for (String c : s) {
            color.add(ChatColor.translateAlternateColorCodes('&', c));
        }
        return color;
    }

    @Override
    public int getInt(String path) {
        return config.contains(path) ? config.getInt(path) : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        return config.contains(path) && config.getBoolean(path);
    }
}
