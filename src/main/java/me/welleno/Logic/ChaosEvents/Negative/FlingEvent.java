/*
 * Launches every online player in the direction they are looking, then broadcasts a red notice.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;

public class FlingEvent extends ChaosEvent {
    public FlingEvent() {
        super("Slingshot", .55f);
    }

    @Override
    public void execute() {
        // The facing direction is scaled to length 5, so a player looking straight up is launched
        // vertically.
        Bukkit.getOnlinePlayers().forEach(p -> p.setVelocity(p.getLocation().getDirection().normalize().multiply(5)));
        Bukkit.broadcast(Component.text("[Chaos] Everyone was flung!").color(NamedTextColor.RED));
    }
}
