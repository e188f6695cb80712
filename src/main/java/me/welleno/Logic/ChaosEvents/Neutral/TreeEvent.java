/*
 * Grows a tree of a randomly chosen type at each online player's position, rolling the type
 * separately per player, then broadcasts a notice.
 */
package me.welleno.Logic.ChaosEvents.Neutral;

import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.TreeType;

public class TreeEvent extends ChaosEvent{
    public TreeEvent() {
        super("Reforestation", 1f);
    }

    @Override
    public void execute() {
        // The boolean from generateTree is not checked, so where the tree cannot grow nothing
        // appears and the notice is still sent.
        Bukkit.getOnlinePlayers().forEach(p -> p.getWorld().generateTree(p.getLocation(), getRandomTree()));
        Bukkit.broadcast(Component.text("[Chaos] A random tree spawned at everyone's location!").color(NamedTextColor.GOLD));
    }

    private TreeType getRandomTree() {
        return TreeType.values()[new Random().nextInt(TreeType.values().length)];
    }
}
