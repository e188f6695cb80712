/*
 * Makes every creeper in each loaded world a charged creeper by setting it powered, then
 * broadcasts a red notice; creepers spawned afterwards stay uncharged.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Creeper;

public class CreeperChargeEvent extends ChaosEvent {
    public CreeperChargeEvent() {
        super("Supercharge", 1);
    }

    @Override
    public void execute() {
        Bukkit.getWorlds().forEach(w -> w.getEntitiesByClass(Creeper.class).forEach(e -> e.setPowered(true)));
        Bukkit.broadcast(Component.text("[Chaos] All creepers have become supercharged!").color(NamedTextColor.RED));
    }
}
