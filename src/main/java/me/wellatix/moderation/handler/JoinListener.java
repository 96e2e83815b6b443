/*
 * Runs two PlayerJoinEvent handlers. One puts a joining player back into staff mode when the
 * database or the in-memory Staff state marks them. The other ensures the player has a database
 * row. Both get their connection through Moderation.getMySql.
 */
package me.wellatix.moderation.handler;

import me.wellatix.moderation.Moderation;
import me.wellatix.moderation.database.Database;
import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.LangManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void joinStaff(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        final LangManager langManager = new LangManager(FilesManager.getFiles("lang").getData());

        // Either source is enough; the database is queried first on every join.
        if (Database.getMode(Moderation.getPlugin().getMySql(), player.getUniqueId())
                || Moderation.getPlugin().staff.isMode(player.getUniqueId())) {
            Moderation.getPlugin().staff.setStaffMode(player, langManager);
            // setStaffMode runs before setMode, and both use the same lang manager.
            Moderation.getPlugin().staff.setMode(player, langManager);

            player.sendMessage(langManager.parseColor(
                    langManager.getString("Messages.Commands.Staff.Success_Rejoin_Staff")
                            .replace("%prefix%", Moderation.getPlugin().getPrefix()), player));

        }
    }

    @EventHandler
    public void joinPlayer(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        if (!Database.playerExists(Moderation.getPlugin().getMySql(), player.getUniqueId())) {
            // A new player is inserted with their UUID, current name and false. An existing row is
            // left unchanged, so a later name change is not written here.
            Database.playerCreate(Moderation.getPlugin().getMySql(), player.getUniqueId(), player.getName(), false);
        }
    }

}
