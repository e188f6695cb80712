/*
 * Teleports each online player to their bed spawn, or else to the first world's spawn, and briefly
 * shields them from damage.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RespawnEvent extends ChaosEvent {
    public RespawnEvent() {
        super("Welcome Home", .1f);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(p -> {
            Location spawnLoc = p.getBedSpawnLocation();
            if (spawnLoc == null) {
                spawnLoc = Bukkit.getWorlds().get(0).getSpawnLocation();
            }

            p.teleport(spawnLoc);

            // 100 ticks is 5 seconds, and amplifier 10 is far past the level at which resistance
            // blocks all damage; the flags hide the particles and the effect icon.
            p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 10, true, false, false));
        });
        Bukkit.broadcast(Component.text("[Chaos] Everyone was sent back to their spawn location!").color(NamedTextColor.RED));
    }
}
