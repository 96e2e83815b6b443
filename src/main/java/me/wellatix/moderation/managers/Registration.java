/*
 * Wires the plugin's commands and event listeners into the Bukkit server with one static call,
 * then prints a startup banner to the console. register takes the plugin instance from
 * Moderation.getPlugin, binds three command names to new executor objects, and registers twelve
 * listener instances with the server's plugin manager under that plugin. It must run after the
 * plugin instance exists and its commands are declared.
 */
package me.wellatix.moderation.managers;

import me.wellatix.moderation.Commands;
import me.wellatix.moderation.Moderation;
import me.wellatix.moderation.handler.BlockPlaceListener;
import me.wellatix.moderation.handler.ChangeWorldListener;
import me.wellatix.moderation.handler.DropListener;
import me.wellatix.moderation.handler.EntityDamageByEntityListener;
import me.wellatix.moderation.handler.EntityDamageListener;
import me.wellatix.moderation.handler.FoodChangeListener;
import me.wellatix.moderation.handler.InteractListener;
import me.wellatix.moderation.handler.InventoryClickListener;
import me.wellatix.moderation.handler.JoinListener;
import me.wellatix.moderation.handler.MoveListener;
import me.wellatix.moderation.handler.PickUpListener;
import me.wellatix.moderation.handler.TargetListener;
import me.wellatix.moderation.subcommands.FreezeCMD;
import me.wellatix.moderation.subcommands.InvseeCMD;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class Registration {

    /**
     * The private constructor keeps the class static-only, so no instances are ever created.
     */
    private Registration() {
    }

    /**
     * Calling this twice registers every listener again, so each event would be handled twice;
     * call it once per enable.
     */
    public static void register() {
        Moderation plugin = Moderation.getPlugin();

        // Each name must match a command declared for the plugin; otherwise getCommand returns
        // null, this line throws, and the later registrations never happen.
        plugin.getCommand("staffmode").setExecutor(new Commands());
        plugin.getCommand("invsee").setExecutor(new InvseeCMD());
        plugin.getCommand("freeze").setExecutor(new FreezeCMD());

        // Listeners are registered against plugin, so the server drops them when the plugin is
        // disabled.
        PluginManager pluginManager = Bukkit.getPluginManager();

        // HANDLER
        pluginManager.registerEvents(new MoveListener(), plugin);
        pluginManager.registerEvents(new InteractListener(), plugin);
        pluginManager.registerEvents(new InventoryClickListener(), plugin);
        pluginManager.registerEvents(new TargetListener(), plugin);
        pluginManager.registerEvents(new JoinListener(), plugin);
        pluginManager.registerEvents(new ChangeWorldListener(), plugin);
        pluginManager.registerEvents(new FoodChangeListener(), plugin);
        pluginManager.registerEvents(new DropListener(), plugin);
        pluginManager.registerEvents(new EntityDamageByEntityListener(), plugin);
        pluginManager.registerEvents(new EntityDamageListener(), plugin);
        pluginManager.registerEvents(new BlockPlaceListener(), plugin);
        pluginManager.registerEvents(new PickUpListener(), plugin);

        // The banner prints only after every registration above has succeeded, so seeing it in the
        // console shows that none of those calls threw.
        Bukkit.getConsoleSender().sendMessage("§b[Moderation] §6---------------------------------");
        Bukkit.getConsoleSender().sendMessage("§b[Moderation] §aThe plugin is working correctly");
        Bukkit.getConsoleSender().sendMessage("§b[Moderation] §ain its version » §e0.0.0");
        Bukkit.getConsoleSender().sendMessage("§b[Moderation] §6---------------------------------");
    }
}
