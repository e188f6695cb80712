/*
 * Gives each online player a separately rolled random potion effect, then broadcasts a chat
 * notice.
 */
package me.welleno.Logic.ChaosEvents.Neutral;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RandomPotionEvent extends ChaosEvent {
    public RandomPotionEvent() {
        super("\"Legal\" Material", .4f);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(p -> p.addPotionEffect(getRandomEffect()));
        Bukkit.broadcast(Component.text("[Chaos] Every player has been inflicted with a random potion effect!").color(NamedTextColor.GOLD));
    }

    private PotionEffect getRandomEffect() {
        // The list is rebuilt on each call, and a null type throws rather than reaching the
        // PotionEffect constructor.
        final List<PotionEffectType> types = Arrays.stream(PotionEffectType.values()).toList();
        final PotionEffectType type = types.get(new Random().nextInt(types.size()));
        if (type == null)
            throw new IllegalStateException("Effect type when searching for random effect is null!");
        else
            return new PotionEffect(type, new Random().nextInt(100, 2400), new Random().nextInt(1, 11), true, false, true);
    }
}
