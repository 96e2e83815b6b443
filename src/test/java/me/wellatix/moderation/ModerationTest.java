/*
 * Tests the plug-in as a whole. It checks what enabling leaves behind and that an edited lang.yml
 * is picked up after a restart with colour codes and placeholders filled in. It also checks the
 * replies to the console, to a player without moderation.staff and to wrong arguments.
 */
package me.wellatix.moderation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.wellatix.moderation.subcommands.FreezeCMD;
import me.wellatix.moderation.subcommands.InvseeCMD;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class ModerationTest extends ServerTest {

    @Test
    void enableWritesFilesRegistersCommandsAndConnects() throws Exception {
        File data = new File(root, "plugins/Moderation");

        assertTrue(new File(data, "lang.yml").isFile());
        assertTrue(new File(data, "config.yml").isFile());
        assertInstanceOf(Commands.class, server.getPluginCommand("staffmode").getExecutor());
        assertInstanceOf(InvseeCMD.class, server.getPluginCommand("invsee").getExecutor());
        assertInstanceOf(FreezeCMD.class, server.getPluginCommand("freeze").getExecutor());
        // getMySql gives a JDBC Connection, and isValid(2) waits at most 2 seconds, so this test
        // needs the database to be reachable.
        assertTrue(Moderation.getPlugin().getMySql().isValid(2));
        assertTrue(server.console.contains("§b[Moderation] §ain its version » §e0.0.0"));
        assertTrue(new File(root, "plugins/bStats/config.yml").isFile());
    }

    @Test
    void editedMessageIsSentAfterRestartWithPrefixColoursAndPlaceholders() throws Exception {
        Path lang = new File(root, "plugins/Moderation/lang.yml").toPath();
        // Each replace needs the exact default line; if a default changes, the text stays as it
        // was and the assertion below fails.
        String text = new String(Files.readAllBytes(lang), StandardCharsets.UTF_8)
                .replace("Prefix: '&b&lModeration &8» &r'", "Prefix: '&6[Mod] '")
                .replace("Success_Enabled_Staff: '%prefix%&aStaff mode enabled.'", "Success_Enabled_Staff: '%prefix%&aHello %player_name%'");
        Files.write(lang, text.getBytes(StandardCharsets.UTF_8));
        // The restart keeps the folder, so the new plug-in instance reads the edited file.
        restart();

        CraftPlayer staff = staffMember();
        server.dispatchCommand(staff, "staffmode");

        // Traced: %prefix% becomes '&6[Mod] ', %player_name% becomes Staff, and the & codes turn
        // into §, giving '§6[Mod] §aHello Staff'.
        assertEquals("§6[Mod] §aHello Staff", staff.received.get(0));
    }

    @Test
    void commandsAnswerTheConsoleTheUnpermittedAndWrongUse() {
        CraftPlayer player = server.join("Steve");
        CraftPlayer staff = staffMember();

        // Each command is refused first for the console and then for a player without the
        // permission; both replies are read from just before the usage line.
        for (String command : new String[] {"staffmode", "freeze Steve", "invsee Steve"}) {
            server.dispatchCommand(server.getConsoleSender(), command);
            assertEquals("This command is only available for players.", beforeUsage(server.console));
            server.dispatchCommand(player, command);
            assertEquals("Moderation » You don't have permission to do this.", beforeUsage(player.received));
        }
        // An extra argument to staffmode, or a missing name for freeze and invsee, makes the
        // command fail, so the last line is its usage.
        server.dispatchCommand(staff, "staffmode on");
        assertEquals("Moderation » Use: /staffmode", last(staff));
        server.dispatchCommand(staff, "freeze");
        assertEquals("Moderation » Use: /freeze <player>", last(staff));
        server.dispatchCommand(staff, "invsee");
        assertEquals("Moderation » Use: /invsee <player>", last(staff));
        // Staff mode is switched on before the offline-name checks; these replies are also
        // followed by usage, so the commands return false.
        server.dispatchCommand(staff, "staffmode");
        server.dispatchCommand(staff, "freeze Nobody");
        assertEquals("Moderation » That player is not online.", beforeUsage(staff.received));
        server.dispatchCommand(staff, "invsee Nobody");
        assertEquals("Moderation » That player is not online.", beforeUsage(staff.received));
    }

    // A command that returns false is followed by its usage line.
    private static String beforeUsage(List<String> received) {
        // With fewer than two messages this throws IndexOutOfBoundsException.
        return ChatColor.stripColor(received.get(received.size() - 2));
    }
}
