/*
 * Serves as the plugin entry point. onEnable stores the instance in a static field, then registers
 * and loads the lang and config files and builds one manager over each. It then reads the chat
 * prefix, registers the rest of the plugin, creates the MySQL holder from config values and starts
 * bStats metrics. Other classes reach the staff state, prefix and database connection through the
 * static getPlugin accessor, so they rely on onEnable having run first.
 */
package me.wellatix.moderation;

import java.sql.Connection;

import me.wellatix.moderation.database.MySql;
import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.ConfigManager;
import me.wellatix.moderation.files.managers.LangManager;
import me.wellatix.moderation.jobs.Staff;
import me.wellatix.moderation.managers.Registration;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Moderation extends JavaPlugin {

    /**
     * Holds the shared staff and freeze state that the command and the listeners read.
     */
    public Staff staff;
    /**
     * Stays null until onEnable runs.
     */
    private static Moderation plugin;
    private LangManager langManager;
    private ConfigManager configManager;
    private String prefix;
    public MySql mySql;

    @Override
    public void onEnable() {
        // Must come before FilesManager.setPlugin, which is passed getPlugin() and would otherwise
        // receive null.
        plugin = this;
        this.staff = new Staff();

        FilesManager.setPlugin(getPlugin());
        FilesManager.addFile("lang");
        FilesManager.addFile("config");

        // The files must be added above before their data can be read here.
        this.langManager = new LangManager(FilesManager.getFiles("lang").getData());
        this.configManager = new ConfigManager(FilesManager.getFiles("config").getData());
        // The prefix is color-translated once here; messages elsewhere substitute it for %prefix%.
        this.prefix = ChatColor.translateAlternateColorCodes('&',
                langManager.getString("Messages.Prefix"));

        Registration.register();

        // Connection settings come from the MySql-DataBase section; a missing key yields "" or 0
        // through ConfigManager's defaults.
        this.mySql = new MySql(configManager.getString("MySql-DataBase.Host"),
                configManager.getInt("MySql-DataBase.Port"),
                configManager.getString("MySql-DataBase.Database"),
                configManager.getString("MySql-DataBase.User"),
                configManager.getString("MySql-DataBase.Password"));

        /*
         * --------------------- Start enable message -------------------
         */

        Bukkit.getConsoleSender().sendMessage("§b[Moderation] §6---------------------------------");

        /*
         * --------------------- Start bStats -------------------
         */

        int pluginId = 0; // bStats plugin id placeholder
        Metrics metrics = new Metrics(this, pluginId);

        // The pie chart's value is produced by the lambda each time bStats collects data.
        metrics.addCustomChart(new SimplePie("chart_id", () -> "ExampleAuthor"));

    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    public static Moderation getPlugin() {
        return plugin;
    }

    public LangManager getLangManager() {
        return langManager;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Returns the connection the MySql holder gives, not the holder itself.
     */
    public Connection getMySql() { return mySql.getConnection(); }
}
