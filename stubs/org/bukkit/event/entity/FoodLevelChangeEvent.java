// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {

    private final HumanEntity entity;

    public FoodLevelChangeEvent(HumanEntity what) {
        this.entity = what;
    }

    public HumanEntity getEntity() {
        return entity;
    }
}
