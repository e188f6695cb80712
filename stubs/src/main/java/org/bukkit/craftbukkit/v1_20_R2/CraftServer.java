// Stand-in for the Paper server.
package org.bukkit.craftbukkit.v1_20_R2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_20_R2.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** The host: one world, the players online, one plug-in, and a console. */
public class CraftServer {
    private final CraftWorld world = new CraftWorld();
    private final List<CraftPlayer> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = message -> System.out.println(PlainTextComponentSerializer.plainText().serialize(message));
    private JavaPlugin plugin;

    public CraftServer() { Bukkit.setServer(this); }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public List<CraftPlayer> getOnlinePlayers() { return List.copyOf(players); }
    public List<World> getWorlds() { return List.of(world); }
    public CommandSender getConsoleSender() { return console; }

    public void broadcast(Component message) {
        players.forEach(p -> p.sendMessage(message));
        console.sendMessage(message);
    }

    /** Reads plugin.yml through the loader, creates its main class and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        try {
            plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + description.get("main"), e);
        }
        plugin.onEnable();
        return plugin;
    }

    public void shutdown() { plugin.onDisable(); }

    public void tick(int ticks) {
        // A tick here only runs the scheduler, so world time and entities stay as they are, unlike
        // a Paper server tick.
        for (int i = 0; i < ticks; i++) scheduler.tick();
    }

    /** Puts a new player online at the spawn. */
    public CraftPlayer join(String name) {
        CraftPlayer player = new CraftPlayer(name);
        // New players always start at the world spawn here, while Paper puts a returning player
        // back at their saved position.
        player.teleport(world.getSpawnLocation());
        players.add(world.addEntity(player));
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** A command line, with or without its leading slash. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
        // Only this one plug-in's commands are looked up, by their exact name, while Paper's
        // command map also has aliases, built-in commands and other plug-ins' commands.
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage(Component.text("Unknown command: " + words[0]));
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Handles one console line; false once the server is to stop. */
    private boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "" -> { }
            case "stop" -> { return false; }
            case "join" -> join(words[1]);
            case "summon" -> world.spawn(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])),
                    EntityType.valueOf(words[1]).getEntityClass());
            case "eat" -> players.stream().filter(p -> p.getName().equals(words[1])).forEach(p -> {
                ItemStack item = p.getInventory().getItemInMainHand();
                // The event here cannot be cancelled and has no replacement item, so the stack
                // always shrinks by one, unlike Paper, where a cancelled event leaves it whole.
                pluginManager.callEvent(new PlayerItemConsumeEvent(p, item));
                item.setAmount(item.getAmount() - 1);
                if (item.getAmount() <= 0) p.getInventory().setItemInMainHand(null);
            });
            default -> dispatchCommand(console, line);
        }
        return true;
    }

    /** Loads the plug-in jar named by the argument, then ticks 20 times a second while it reads console lines. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        CraftServer server = new CraftServer();
        server.loadPlugin(new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, CraftServer.class.getClassLoader()));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
                // the end of the input stops the server, as below
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                try {
                    if (!server.console(line)) {
                        server.shutdown();
                        return;
                    }
                } catch (RuntimeException e) {
                    System.out.println("Cannot run \"" + line + "\": " + e);
                }
            }
            server.tick(1);
            Thread.sleep(50);
        }
    }
}
