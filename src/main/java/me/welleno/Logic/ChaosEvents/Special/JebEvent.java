/*
 * Names every sheep in every world jeb_, which makes the game cycle its wool through rainbow
 * colours, and hides the name tag so the name itself stays unseen, then broadcasts a notice.
 */
package me.welleno.Logic.ChaosEvents.Special;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Sheep;

public class JebEvent extends ChaosEvent {
    public JebEvent() {
        super("Colorful", .05f);
    }

    @Override
    public void execute() {
        Bukkit.getWorlds().forEach(w -> w.getEntitiesByClass(Sheep.class).forEach(e -> {
            e.customName(Component.text("jeb_"));
            e.setCustomNameVisible(false);
        }));
        Bukkit.broadcast(Component.text("[Chaos] All sheeps have embraced the rainbow!").color(NamedTextColor.GREEN));
    }
}
