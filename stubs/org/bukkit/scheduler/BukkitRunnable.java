// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private BukkitTask task;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
        return task;
    }

    /**
     * Unscheduled: NullPointerException; Bukkit throws IllegalStateException.
     */
    public synchronized void cancel() {
        task.cancel();
    }
}
