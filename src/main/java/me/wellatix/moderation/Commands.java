/*
 * Handles the plugin's staff command for players. It rejects console senders and requires the
 * moderation.admin or moderation.staff permission. It refuses any arguments; otherwise it flips
 * the player's staff mode through the shared Staff object.
 */
package me.wellatix.moderation;

import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.LangManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command is only available for players.");
            // Returning false lets Bukkit print the command's usage text after this message.
            return false;
        }
        Player player = (Player) sender;
        // Built on every call from the lang file data held by FilesManager.
        final LangManager langManager = new LangManager(FilesManager.getFiles("lang").getData());

        if (!player.hasPermission("moderation.admin") && !player.hasPermission("moderation.staff")) {
            player.sendMessage(
                    langManager.parseColor(langManager.getString("Messages.No_Permission")
                    .replace("%prefix%", Moderation.getPlugin().getPrefix()), player));
            return false;
        } else {
            // Any extra word after the command gets the invalid-use message instead of a toggle;
            // only the bare command toggles.
            if (args.length > 0) {
                player.sendMessage(langManager.parseColor(
                        langManager.getString("Messages.Commands.Staff.Invalid_Use")
                        .replace("%prefix%", Moderation.getPlugin().getPrefix()), player));
            } else {
                toggle(player, langManager);
            }
        }
        return true;
    }

    /**
     * isStaff picks the direction: a player already in staff mode is taken out, and anyone else is
     * put in. The lang manager is passed on for the messages those calls send.
     */
    public void toggle(Player player, LangManager messages) {
        if (Moderation.getPlugin().staff.isStaff(player.getUniqueId())) {
            Moderation.getPlugin().staff.removeStaffMode(player, messages);
        } else {
            Moderation.getPlugin().staff.setStaffMode(player, messages);
        }
    }

}
