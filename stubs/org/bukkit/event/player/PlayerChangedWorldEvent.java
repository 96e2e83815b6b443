// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent extends PlayerEvent {

    public PlayerChangedWorldEvent(Player who) {
        super(who);
    }
}
