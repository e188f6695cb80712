/*
 * Sets each loaded world to its own random time of day and announces the change.
 */
package me.welleno.Logic.ChaosEvents.Neutral;

import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;

public class TimeSwitchEvent extends ChaosEvent {
    public TimeSwitchEvent() {
        super("Late To Work", 1f);
    }

    @Override
    public void execute() {
        // 24000 ticks make one day cycle, so 0 to 23999 covers every time, and each world draws
        // separately.
        Bukkit.getWorlds().forEach(w -> w.setTime(new Random().nextInt(24000)));
        Bukkit.broadcast(Component.text("[Chaos] The time has been randomly changed!").color(NamedTextColor.GOLD));
    }
}
