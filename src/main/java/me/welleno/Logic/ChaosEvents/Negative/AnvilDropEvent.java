/*
 * Places an anvil 25 blocks above each online player, then broadcasts a red warning to the server.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class AnvilDropEvent extends ChaosEvent {
    public AnvilDropEvent() {
        super("Look Up", 1);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::spawnAnvil);
        Bukkit.broadcast(Component.text("[Chaos] Look up!").color(NamedTextColor.RED));
    }

    private void spawnAnvil(Player player) {
        // The clone leaves the player's own location object unchanged, and whatever block already
        // sits at that height is overwritten.
        player.getLocation().clone().add(0, 25, 0).getBlock().setType(Material.ANVIL);
    }
}
