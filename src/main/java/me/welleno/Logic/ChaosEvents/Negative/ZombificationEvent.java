/*
 * Turns every villager in each loaded world into a zombie villager through zombify, then
 * broadcasts a red notice; villagers that appear later are unaffected.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Villager;

public class ZombificationEvent extends ChaosEvent {
    public ZombificationEvent() {
        super("All over your lawn", 1);
    }

    @Override
    public void execute() {
        Bukkit.getWorlds().forEach(w -> w.getEntitiesByClass(Villager.class).forEach(Villager::zombify));
        Bukkit.broadcast(Component.text("[Chaos] All villagers have been zombified!").color(NamedTextColor.RED));
    }
}
