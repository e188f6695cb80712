/*
 * Replaces every non-player entity near each online player with a new entity of one randomly
 * chosen living, spawnable type, then broadcasts that type's class name.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntitySwitchEvent extends ChaosEvent {
    public EntitySwitchEvent() {
        super("Different Friends", 1);
    }

    @Override
    public void execute() {
        // The type is drawn once, so all replaced entities across all players become the same
        // kind.
        Class<? extends Entity> entity = getRandomEntity();

        // The box reaches 5 blocks from the player along each axis.
        Bukkit.getOnlinePlayers().forEach(p -> p.getNearbyEntities(5, 5, 5).forEach(e -> {
            // Only players are excluded, so non-living entities in range, such as dropped items,
            // are replaced too.
            if (!(e instanceof Player)) {
                e.getWorld().spawn(e.getLocation(), entity);
                e.remove();
            }
        }));
        Bukkit.broadcast(Component.text("[Chaos] Every entity near every player has been turned into a " + entity.getSimpleName() + "!").color(NamedTextColor.RED));
    }

    private Class<? extends Entity> getRandomEntity() {
        List<EntityType> types = Arrays.stream(EntityType.values()).filter(EntityType::isAlive).filter(EntityType::isSpawnable).toList();
        EntityType type = types.get(new Random().nextInt(types.size()));

        if (type == null) {
            throw new IllegalStateException("Entity type when searching for random entity is null!");
        }

        return type.getEntityClass();
    }
}
