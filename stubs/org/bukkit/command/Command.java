// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.command;

public abstract class Command {

    private final String name;
    private String usageMessage;

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usageMessage;
    }

    /**
     * Null usage stays null; Bukkit stores empty.
     */
    public Command setUsage(String usage) {
        this.usageMessage = usage;
        return this;
    }
}
