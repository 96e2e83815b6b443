// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.event;

public abstract class Event {

    // The flag of the Cancellable events, which the host reads after calling the handlers.
    private boolean cancelled;

    /**
     * Unlike Bukkit, every event here has these, Cancellable or not.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
