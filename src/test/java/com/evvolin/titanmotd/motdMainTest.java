/*
 * Tests the plugin end to end through Server. Each test first deletes the config and loads the
 * plugin, so it starts from the bundled config. The tests then check the ping, the commands, and
 * what the console and a non-op player get.
 */
package com.evvolin.titanmotd;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.*;

public class motdMainTest {
    static final String MOTD = "§6§lTitan §fServer\n§7";
    Path config = Path.of("target/plugins/TitanMotd/config.yml");
    Server server = new Server();
    Server.User player = new Server.User();

    @Before
    public void enable() throws Exception {
        // Deleting first makes load write the bundled config again, so edits never carry over
        // between tests.
        Files.deleteIfExists(config);
        server.load("target/plugins");
    }

    @Test
    public void enableWritesTheBundledConfigOnlyWhenMissing() throws Exception {
        // Files.mismatch gives -1 only when both files match byte for byte.
        assertEquals(-1, Files.mismatch(config, Path.of("src/main/resources/config.yml")));
        Files.writeString(config, "kept");
        new Server().load("target/plugins");
        assertEquals("kept", Files.readString(config));
    }

    @Test
    public void reloadRereadsTheEditedConfig() throws Exception {
        // Replaces the welcome text and every false; the test then expects a cap of 100, not 20.
        Files.writeString(config, Files.readString(config).replace("Welcome!", "Edited").replace("false", "true"));
        server.dispatch(player, "titanmotd reload");
        server.dispatch(player, "TitanMotd Motd");
        assertEquals(List.of("§8§l▸ §7Reloaded.", MOTD + "Edited"), player.sent);
        assertEquals(100, server.ping().getMaxPlayers());
    }

    @Test
    public void pingHelpMotdAndAuthorShowTheBundledConfig() throws Exception {
        assertEquals(MOTD + "Welcome!", server.ping().getMotd());
        assertEquals(20, server.ping().getMaxPlayers());
        server.dispatch(player, "TitanMotd");
        server.dispatch(player, "TitanMotd Motd");
        server.dispatch(player, "TitanMotd Author");
        assertEquals(9, player.sent.size());
        assertEquals(MOTD + "Welcome!", player.sent.get(4));
    }

    @Test
    public void othersGetNoPermissionALogLineOrNothing() {
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("TitanMotd");
        // ArrayList.add returns true, so each record is captured and still logged.
        logger.setFilter(record -> logged.add(record.getLevel() + " " + record.getMessage()));
        Server.Console console = new Server.Console();
        server.dispatch(console, "TitanMotd Motd");
        server.dispatch(player, "TitanMotd Unknown");
        // Console.hasPermission returns op, so the player now lacks permission.
        player.op = false;
        server.dispatch(player, "TitanMotd Motd");
        assertEquals(List.of(), console.sent);
        assertEquals(List.of("WARNING Only in game."), logged);
        assertEquals(List.of("§8§l▸ §cNo permission."), player.sent);
    }
}
