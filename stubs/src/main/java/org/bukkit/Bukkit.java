// Stand-in for the Paper server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_20_R2.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static calls to the server that was made last. */
public final class Bukkit {
    private static CraftServer server;

    private Bukkit() {}

    /**
     * Replaces any server set before, unlike Bukkit, which throws once a server has been set.
     */
    public static void setServer(CraftServer server) { Bukkit.server = server; }

    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static List<World> getWorlds() { return server.getWorlds(); }
    public static CommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static void broadcast(Component message) { server.broadcast(message); }
    public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }
}
