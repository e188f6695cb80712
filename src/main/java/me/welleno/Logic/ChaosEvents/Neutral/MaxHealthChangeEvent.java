/*
 * Sets every online player's base max health to one shared random value and announces it.
 */
package me.welleno.Logic.ChaosEvents.Neutral;

import java.util.Objects;
import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;

public class MaxHealthChangeEvent extends ChaosEvent {
    public MaxHealthChangeEvent() {
        super("Healthy", .7f);
    }

    @Override
    public void execute() {
        // The upper bound 41 is exclusive, so health ranges from 10 to 40 points, which is 5 to 20
        // hearts.
        final int health = new Random().nextInt(10, 41);
        Bukkit.getOnlinePlayers().forEach(p -> Objects.requireNonNull(p.getAttribute(Attribute.GENERIC_MAX_HEALTH)).setBaseValue(health));
        Bukkit.broadcast(Component.text("[Chaos] Every player's max health is now " + health + "!").color(NamedTextColor.GOLD));
    }
}
