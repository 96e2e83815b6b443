// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public interface Entity {

    UUID getUniqueId();

    Location getLocation();

    boolean teleport(Location location);
}
