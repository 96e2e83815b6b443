// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

// The start: a server in target/server loads Moderation, a staff member and a player join and use it.
public class Main {

    public static void main(String[] args) throws Exception {
        CraftServer server = CraftServer.start(new File("target/server"));
        CraftPlayer staff = server.join("Wellatix", "moderation.staff");
        server.join("Steve");
        for (String command : new String[] {"staffmode", "invsee Steve", "freeze Steve", "freeze Steve", "staffmode"}) {
            System.out.println("> Wellatix: /" + command);
            server.dispatchCommand(staff, command);
            server.tick(20);
        }
        server.stop();
    }
}
