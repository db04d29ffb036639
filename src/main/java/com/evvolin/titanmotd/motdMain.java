/*
 * Bootstraps the plugin: it hands itself to the command executor and the server-list ping
 * listener, then writes a default config.yml to the data folder if none exists. Both handlers read
 * settings through this instance each time they run.
 */
package com.evvolin.titanmotd;

import com.evvolin.titanmotd.pluginCommands.titanMotd;
import com.evvolin.titanmotd.serverList.motdSettings;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class motdMain extends JavaPlugin {

    public File titanMotdF;
    public FileConfiguration titanMotdC;
    public File titanMotdMF;
    public FileConfiguration titanMotdMC;

    /**
     * Resolved when the plugin object is constructed, before onEnable runs.
     */
    public PluginManager pm = Bukkit.getServer().getPluginManager();

    // Writes the bundled config.yml to the data folder if it is not there yet
    public void setupFiles() {
        titanMotdC = this.getConfig();
        titanMotdF = new File(this.getDataFolder(),"config.yml");
        this.saveDefaultConfig();
    }

    public void register() {
        this.getCommand("TitanMotd").setExecutor(new titanMotd(this));
        pm.registerEvents(new motdSettings(this), this);
    }

    public void onEnable() {register(); setupFiles(); }
}
