/*
 * Replaces every pig in each loaded world with a piglin at the same spot, then broadcasts a red
 * notice.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;

public class PiglinificationEvent extends ChaosEvent {
    public PiglinificationEvent() {
        super("Evolution", 1);
    }

    @Override
    public void execute() {
        Bukkit.getWorlds().forEach(w -> w.getEntitiesByClass(Pig.class).forEach(e -> {
            // When no entity class is available for piglins, nothing is spawned, but the pig is
            // still removed below, so the pig simply vanishes.
            if (EntityType.PIGLIN.getEntityClass() != null) {
                e.getWorld().spawn(e.getLocation(), EntityType.PIGLIN.getEntityClass());
            }
            e.remove();
        }));
        Bukkit.broadcast(Component.text("[Chaos] All pigs have now learned how to walk on their feet!").color(NamedTextColor.RED));
    }
}
