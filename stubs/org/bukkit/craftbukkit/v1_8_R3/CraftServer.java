// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

// The server, its plug-in manager and its scheduler. The host's own calls are start, join, quit, tick and stop.
public class CraftServer implements Server, PluginManager, BukkitScheduler {

    // What the console was sent, in order, as the host prints it.
    public final List<String> console = new ArrayList<>();

    private final List<CraftPlayer> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            console.add(message);
            System.out.println("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private JavaPlugin plugin;
    private long currentTick;

    // Starts a server in the folder root and enables the plug-in that the plugin.yml on the class path names.
    public static CraftServer start(File root) throws IOException, ReflectiveOperationException {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        PluginDescriptionFile description;
        try (InputStream in = CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey());
            if (entry.getValue() != null && entry.getValue().get("usage") != null) {
                command.setUsage(entry.getValue().get("usage").toString());
            }
            server.commands.put(entry.getKey().toLowerCase(), command);
        }
        server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        server.plugin.init(server, description, new File(root, "plugins/" + description.getName()));
        server.plugin.setEnabled(true);
        return server;
    }

    public void stop() {
        plugin.setEnabled(false);
        players.clear();
        tasks.clear();
    }

    // Connects a player with these permissions, a few blocks from the others.
    public CraftPlayer join(String name, String... permissions) {
        CraftPlayer player = new CraftPlayer(name, new Location(players.size() * 10, 64, 0), permissions);
        players.add(player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        // Only removes the player from the list, with no PlayerQuitEvent, which a real disconnect
        // would call.
        players.remove(player);
    }

    // Advances the server by this many ticks, 20 a second, running the tasks that fall due.
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.cancelled && task.next <= currentTick) {
                    task.runnable.run();
                    task.next += task.period;
                    // A period of 0 ends the task after one run here; CraftBukkit turns 0 into 1
                    // and repeats the task every tick.
                    task.cancelled |= task.period <= 0;
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    @Override
    public String getName() {
        return "CraftBukkit";
    }

    @Override
    public String getVersion() {
        return "git-Spigot-db6de12-18fbb24 (MC: 1.8.8)";
    }

    @Override
    public boolean getOnlineMode() {
        // Fixed false; CraftBukkit reports server.properties' online-mode.
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // Returns a modifiable snapshot, where CraftBukkit returns a live, unmodifiable view of
        // the online players.
        return new ArrayList<>(players);
    }

    @Override
    public Player getPlayerExact(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayer(UUID id) {
        for (CraftPlayer player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // Unlike Bukkit's PluginCommand, no permission test runs before the executor, an exception
        // from it is not wrapped in a CommandException, and an empty usage still sends one empty
        // line where Bukkit sends nothing.
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // As a real server does, a command that fails is answered with its usage: plugin.yml's, or /<name>.
            for (String line : command.getUsage().replace("<command>", words[0]).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return true;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped and the size is not checked, where CraftBukkit keeps the owner as
        // holder and rejects a chest size that is not a multiple of 9.
        return new CraftInventory(size, title);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned here; Bukkit also reads the class's declared methods, so
        // it registers non-public handlers too.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(annotation, listener, method));
            }
        }
    }

    // Calls the handlers that take the event's class or one of its superclasses, lowest priority first,
    // skipping those that ignore an event that is already cancelled.
    @Override
    public void callEvent(Event event) {
        List<Handler> called = new ArrayList<>();
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                called.add(handler);
            }
        }
        called.sort(Comparator.comparing(handler -> handler.annotation.priority()));
        for (Handler handler : called) {
            if (handler.annotation.ignoreCancelled() && event.isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (IllegalAccessException | InvocationTargetException ex) {
                System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + plugin.getDescription().getName());
                ex.printStackTrace();
            }
        }
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskTimer(plugin, task, 0L, -1L);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, currentTick + Math.max(delay, 1L), period);
        tasks.add(task);
        return task;
    }

    private static final class Handler {

        private final EventHandler annotation;
        private final Listener listener;
        private final Method method;

        private Handler(EventHandler annotation, Listener listener, Method method) {
            this.annotation = annotation;
            this.listener = listener;
            this.method = method;
        }
    }

    private static final class Task implements BukkitTask {

        private final Runnable runnable;
        private final long period;
        private long next;
        private boolean cancelled;

        private Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
