/*
 * Empties every online player's inventory onto the ground at their feet, then sends a red notice
 * to the server. Players are handled one at a time, and each one's stacks are dropped before their
 * inventory is cleared.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import java.util.Arrays;
import java.util.Objects;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DropInventoryEvent extends ChaosEvent {
    public DropInventoryEvent() {
        super("Butterfingers", .3f);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::dropInventory);
        Bukkit.broadcast(Component.text("[Chaos] Everyone has dropped their whole inventory!").color(NamedTextColor.RED));
    }

    /**
     * Every stack lands at the player's feet, and the inventory is left empty.
     */
    private void dropInventory(Player player) {
        // Null entries are the empty slots of getContents and are skipped. Each remaining stack
        // becomes its own item entity, tossed with the small random scatter of dropItemNaturally.
        Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull)
                .forEach(item -> player.getWorld().dropItemNaturally(player.getLocation(), item));
        // Dropping spawns new entities but leaves the inventory as it was, so without this clear
        // every item would exist twice.
        player.getInventory().clear();
    }
}
