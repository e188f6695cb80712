/*
 * Spawns ten bees on each online player, angers them and aims them at that player, then broadcasts
 * a red warning.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Bee;
import org.bukkit.entity.Player;

public class BeeSwarmEvent extends ChaosEvent {
    public BeeSwarmEvent() {
        super("Swarm", .2f);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::summonBees);
        Bukkit.broadcast(Component.text("[Chaos] Every player is now under attack by the swarm!")
                .color(NamedTextColor.RED));
    }

    private void summonBees(Player p) {
        for (int i = 0; i < 10; i++) {
            Bee bee = p.getWorld().spawn(p.getLocation(), Bee.class);

            // Anger is a duration in ticks, so 9999999 keeps each bee hostile for roughly 139
            // hours at 20 ticks per second.
            bee.setAnger(9999999);
            bee.setTarget(p);
        }
    }
}
