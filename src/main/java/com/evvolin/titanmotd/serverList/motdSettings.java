/*
 * Rewrites what the server list shows on each ping: the two configured MOTD lines with colour
 * codes translated, and optionally the displayed player cap.
 */
package com.evvolin.titanmotd.serverList;

import com.evvolin.titanmotd.motdMain;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class motdSettings implements Listener {

    public static motdMain mm;
    public motdSettings(motdMain mm) {
        motdSettings.mm = mm;
    }


    @EventHandler
    public void onServerListPing(ServerListPingEvent listPingEvent) {
        // Fetched on every ping, so a config reload takes effect on the next list refresh.
        String firstMotd = mm.getConfig().getString("serverList.motdServer.firstMotd");
        String secondMotd = mm.getConfig().getString("serverList.motdServer.secondMotd");

        listPingEvent.setMotd(ChatColor.translateAlternateColorCodes('&',firstMotd+"\n"+secondMotd));
        // When serverList.maxPlayer.boolean is false, the server's own maximum is left untouched.
        if (mm.getConfig().getBoolean("serverList.maxPlayer.boolean")) {
            listPingEvent.setMaxPlayers(mm.getConfig().getInt("serverList.maxPlayer.max"));
        }

    }
}
