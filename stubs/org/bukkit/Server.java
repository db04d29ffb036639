// Stand-in for a Bukkit server, with a console to ping it and type commands.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private File dataFolder;

    public PluginManager getPluginManager() { return pluginManager; }

    public Command getCommand(String name) { return commands.get(name.toLowerCase()); }

    public File getDataFolder() { return dataFolder; }

    public void load(String plugins) throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name.toLowerCase(), new Command(name)));
        dataFolder = new File(plugins, "" + yml.get("name"));
        ((JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    public ServerListPingEvent ping() throws Exception {
        ServerListPingEvent event = new ServerListPingEvent();
        event.setMotd("A Minecraft Server");
        event.setMaxPlayers(20);
        // Calls every public @EventHandler method with this event, ignoring its parameter type and
        // priority, which Bukkit would match.
        for (Listener listener : pluginManager.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        Command command = getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            // Ignores the executor's result and any permission in plugin.yml; Bukkit checks that
            // permission first and may send usage when it returns false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static class Console implements CommandSender {
        public final List<String> sent = new ArrayList<>();
        public boolean op = true;

        public void sendMessage(String message) {
            sent.add(message);
            System.out.println(message);
        }

        public boolean hasPermission(String name) { return op; }
    }

    public static class User extends Console implements Player {}

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load("plugins");
        User player = new User();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            if (line.equals("ping")) {
                ServerListPingEvent event = server.ping();
                System.out.println(event.getMotd() + "\nmax players: " + event.getMaxPlayers());
            } else if (line.matches("(de)?op")) {
                player.op = line.equals("op");
            } else {
                server.dispatch(line.startsWith("/") ? player : new Console(), line.replaceFirst("^/", ""));
            }
        }
    }
}
