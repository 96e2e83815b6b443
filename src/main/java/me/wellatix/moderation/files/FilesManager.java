/*
 * Keeps a static registry of YAML configurations by name, each loaded from name.yml in the
 * plugin's data folder. setPlugin must run before addFile, which copies the bundled resource out
 * when the file is missing and then loads it. getFiles gives null for a name never added, and
 * adding a name again replaces its entry with a fresh load.
 */
package me.wellatix.moderation.files;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.wellatix.moderation.Moderation;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FilesManager {

    private static final Map<String, FilesManager> files = new HashMap<>();
    private static Moderation plugin;

    private final FileConfiguration data;

    private FilesManager(FileConfiguration data) {
        this.data = data;
    }

    public static void setPlugin(Moderation plugin) {
        FilesManager.plugin = plugin;
    }

    public static void addFile(String name) {
        File file = new File(plugin.getDataFolder(), name + ".yml");

        if (!file.exists()) plugin.saveResource(name + ".yml", false);

        files.put(name, new FilesManager(YamlConfiguration.loadConfiguration(file)));
    }

    public static FilesManager getFiles(String name) {
        return files.get(name);
    }

    public FileConfiguration getData() {
        return data;
    }
}
