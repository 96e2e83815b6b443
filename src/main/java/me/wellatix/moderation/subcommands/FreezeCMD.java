/*
 * Handles a player-only command that toggles freeze on a named online player. Each call builds a
 * fresh LangManager from the "lang" file and rejects senders who hold neither moderation.admin nor
 * moderation.staff. It then acts only if the plugin's staff registry lists the sender: based on
 * isFreeze, it calls either setFreezeMode or removeFreezeMode on the target. Every reply has
 * %prefix% replaced with the plugin prefix before colour parsing.
 */
package me.wellatix.moderation.subcommands;

import me.wellatix.moderation.Moderation;
import me.wellatix.moderation.files.FilesManager;
import me.wellatix.moderation.files.managers.LangManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders get a fixed, untranslated reply and false, which
        // lets Bukkit also show the command's usage text.
        if(!(sender instanceof Player)) {
            sender.sendMessage("This command is only available for players.");
            return false;
        }

        Player player = (Player) sender;
        LangManager langManager =  new LangManager(FilesManager.getFiles("lang").getData());

        if(!player.hasPermission("moderation.admin") && !player.hasPermission("moderation.staff")) {
            player.sendMessage(langManager.parseColor(langManager.getString("Messages.No_Permission").replace("%prefix%",
                    Moderation.getPlugin().getPrefix()), player));
            return false;
        }

        try {
            if(args.length > 0) {
                // getPlayerExact returns null when no online player has exactly this name. The
                // NullPointerException from target.getUniqueId() is what reaches the catch below
                // and produces Messages.Not_Found.
                Player target = Bukkit.getPlayerExact(args[0]);

                // A sender with the permission but missing from the staff registry passes through
                // silently, with no message and a true result.
                if(Moderation.getPlugin().staff.isStaff(player.getUniqueId())) {
                    if (!Moderation.getPlugin().staff.isFreeze(target.getUniqueId())) {
                        Moderation.getPlugin().staff.setFreezeMode(player, target, langManager);
                    } else {
                        Moderation.getPlugin().staff.removeFreezeMode(player, target, langManager);
                    }
                }
            } else {
                player.sendMessage(langManager.parseColor(langManager.getString("Messages.Commands.Freeze.Invalid_Use").replace("%prefix%",
                        Moderation.getPlugin().getPrefix()), player));
            }
        } catch (NullPointerException ex) {
            player.sendMessage(langManager.parseColor(langManager.getString("Messages.Not_Found").replace("%prefix%",
                    Moderation.getPlugin().getPrefix()), player));
            return false;
        }

        return true;

    }
}
