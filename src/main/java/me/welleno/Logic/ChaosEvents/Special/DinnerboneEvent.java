/*
 * Names every entity in every world Dinnerbone or Grumm, which the game renders upside down, and
 * hides the name tag so only the flipped model shows.
 */
package me.welleno.Logic.ChaosEvents.Special;

import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;

public class DinnerboneEvent extends ChaosEvent {
    public DinnerboneEvent() {
        super("Upturned", .1f);
    }

    @Override
    public void execute() {
        Bukkit.getWorlds().forEach(w -> w.getEntities().forEach(e -> {
            // Each entity gets its own coin flip between the two names.
            e.customName(Component.text(new Random().nextBoolean() ? "Dinnerbone" : "Grumm"));
            e.setCustomNameVisible(false);
        }));
        Bukkit.broadcast(Component.text("[Chaos] Every player is now upside down!").color(NamedTextColor.GREEN));
    }
}
