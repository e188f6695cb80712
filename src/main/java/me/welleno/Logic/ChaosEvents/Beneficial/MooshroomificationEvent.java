/*
 * Replaces each cow in every loaded world with a mooshroom spawned at the same location, then
 * broadcasts a green message.
 */
package me.welleno.Logic.ChaosEvents.Beneficial;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Cow;
import org.bukkit.entity.EntityType;

public class MooshroomificationEvent extends ChaosEvent {
    
    public MooshroomificationEvent() { super("Mushrooms", 1.0f); }
    
    @Override
    public void execute() {
        // In Bukkit, MushroomCow is a subtype of Cow, so mooshrooms that already exist are matched
        // here as well and swapped for fresh ones.
        Bukkit.getWorlds().forEach(w -> w.getEntitiesByClass(Cow.class).forEach(e -> {
            if (EntityType.MUSHROOM_COW.getEntityClass() != null) {
                e.getWorld().spawn(e.getLocation(), EntityType.MUSHROOM_COW.getEntityClass());
            }
            // The original entity is removed even when the null check above skips the spawn.
            e.remove();
        }));
        Bukkit.broadcast(Component.text("[Chaos] All cows have been infected with mushrooms!").color(NamedTextColor.GREEN));
    }
}
