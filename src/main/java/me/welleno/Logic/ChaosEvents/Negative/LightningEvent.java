/*
 * Strikes real lightning at each online player's position, then broadcasts a red notice.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;

public class LightningEvent extends ChaosEvent {
    public LightningEvent() {
        super("Zeus' Wrath", .25f);
    }

    @Override
    public void execute() {
        // Unlike strikeLightningEffect, strikeLightning deals damage and can start fires around
        // the target.
        Bukkit.getOnlinePlayers().forEach(p -> p.getWorld().strikeLightning(p.getLocation()));
        Bukkit.broadcast(Component.text("[Chaos] Everyone has suffered divine punishment!").color(NamedTextColor.RED));
    }
}
