/*
 * Picks one player through the inherited getRandomPlayer, stacks every chicken from that player's
 * world onto them as passengers, then announces who was chosen.
 */
package me.welleno.Logic.ChaosEvents.Neutral;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Player;

public class RidingEvent extends ChaosEvent {
    public RidingEvent() {
        super("Driving License", .6f);
    }

    @Override
    public void execute() {
        final Player player = getRandomPlayer();
        // Only chickens in the chosen player's own world are added, not those in other worlds.
        player.getWorld().getEntitiesByClass(Chicken.class).forEach(player::addPassenger);
        Bukkit.broadcast(Component.text("[Chaos] " + player.getName() + " is now carrying all the chickens in the world!").color(NamedTextColor.GOLD));
    }
}
