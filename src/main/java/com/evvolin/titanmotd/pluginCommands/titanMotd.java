/*
 * Handles the TitanMotd command for in-game players with the TitanMotd.Admin permission. With no
 * argument it prints a help list, and the Reload, Motd and Author subcommands, matched
 * case-insensitively, reload the config, preview the two MOTD lines or print author details.
 * Console senders only get a warning in the server log. Configurable replies come from keys under
 * messages and have their '&' colour codes translated.
 */
package com.evvolin.titanmotd.pluginCommands;

import com.evvolin.titanmotd.motdMain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class titanMotd implements CommandExecutor {

    /**
     * Static, so the last constructed executor sets the plugin reference for every instance.
     */
    public static motdMain mm;
    public titanMotd(motdMain mm) {
        titanMotd.mm = mm;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Non-player senders are turned away before any permission check, with the warning text
        // taken from messages.onlyInGame.
        if (!(sender instanceof Player)) {
            mm.getLogger().warning(mm.getConfig().getString("messages.onlyInGame"));
            return true;
        }

        // Read on every call, so changes loaded by Reload show in the Motd preview straight away.
        String firstMotd = mm.getConfig().getString("serverList.motdServer.firstMotd");
        String secondMotd = mm.getConfig().getString("serverList.motdServer.secondMotd");

        if (command.getName().equalsIgnoreCase("TitanMotd")) {
            if (sender.hasPermission("TitanMotd.Admin")) {
                if (args.length <= 0) {

                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&f&m●▬▬▬▬▬▬▬▬▬▬๑&f &6&lTitanMotd &f&m๑▬▬▬▬▬▬▬▬▬▬●&f"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"    &8&l▸ &f/TitanMotd Reload &8▪ &7Refreshes plugin's files"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"    &8&l▸ &f/TitanMotd Motd &8▪ &7Show server list view"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"    &8&l▸ &f/TitanMotd Author &8▪ &7You get information about the author"));

                    return true;
                }

                if (args[0].equalsIgnoreCase("Reload")) {
                    // Re-reads config.yml from disk, then writes that freshly loaded configuration
                    // back out.
                    mm.reloadConfig();
                    mm.saveConfig();
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',mm.getConfig().getString("messages.reload")));
                    return true;
                }

                if (args[0].equalsIgnoreCase("Motd")) {
                    // Joins both lines with a newline as the ping listener does, so '&aWelcome'
                    // and '&7Have fun' show as a green line over a grey one.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',firstMotd+"\n"+secondMotd));
                    return true;
                }

                if (args[0].equalsIgnoreCase("Author")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6TitanMotd &8&l▸ &7Author informations; "));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"    &8&l▸ &7GitHub: &ehttps://github.com/example-author"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"    &8&l▸ &7Spigot: &ehttps://www.spigotmc.org/members/example-author.1/"));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"    &8&l▸ &7Songoda: &bhttps://songoda.com/profile/example-author"));
                    return true;
                }
            }
            else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mm.getConfig().getString("messages.noPermission")));
            }
        }

        // Also reached by unknown subcommands, which get no reply; returning true stops Bukkit
        // from printing the command's usage text.
        return true;
    }
}
