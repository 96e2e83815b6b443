/*
 * Base class of the test classes. JUnit gives each test a new temporary root and calls start
 * before it and stop after it. The helpers join a staff member with moderation.staff, fire an
 * event and report whether it ended cancelled, and give a player's latest message without colour
 * codes, or null if none has arrived.
 */
package me.wellatix.moderation;

import java.io.File;
import java.sql.Statement;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Starts the stand-in server with Moderation in a new folder, on an emptied table of the real database.
abstract class ServerTest {

    @TempDir
    File root;
    CraftServer server;

    @BeforeEach
    void start() throws Exception {
        server = CraftServer.start(root);
        try (Statement statement = Moderation.getPlugin().getMySql().createStatement()) {
            // Rows from earlier tests would otherwise remain, since the table lives in the
            // database and not in the temporary folder.
            statement.executeUpdate("DELETE FROM players");
        }
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    void restart() throws Exception {
        server.stop();
        server = CraftServer.start(root);
    }

    CraftPlayer staffMember() {
        return server.join("Staff", "moderation.staff");
    }

    boolean cancelled(Event event) {
        server.callEvent(event);
        return event.isCancelled();
    }

    static String last(CraftPlayer player) {
        return player.received.isEmpty() ? null : ChatColor.stripColor(player.received.get(player.received.size() - 1));
    }
}
