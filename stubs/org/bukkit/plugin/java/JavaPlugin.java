// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private final File dataFolder = Bukkit.getServer().getDataFolder();
    private final File file = new File(dataFolder, "config.yml");
    private FileConfiguration config;

    public void onEnable() {}

    public File getDataFolder() { return dataFolder; }

    /**
     * Named after the data folder; Bukkit's plugin logger is a prefixed child of the server
     * logger.
     */
    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public Command getCommand(String name) { return Bukkit.getServer().getCommand(name); }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Loads no defaults from the bundled config.yml, as Bukkit's does.
     */
    public void reloadConfig() { config = new FileConfiguration(read()); }

    public void saveConfig() { write(getConfig().saveToString()); }

    public void saveDefaultConfig() {
        if (!file.exists()) {
            write(read());
        }
    }

    // config.yml, or the bundled one while it is missing
    private String read() {
        try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void write(String text) {
        dataFolder.mkdirs();
        try {
            Files.writeString(file.toPath(), text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
