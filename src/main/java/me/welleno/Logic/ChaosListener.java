/*
 * Springs the trap on tagged food. When a player finishes eating an item whose persistent data
 * holds the string trapped_apple under the plugin's chaos key, they get poison, nausea and
 * slowness, and the whole server hears who ate it. Items without the tag, or without meta, pass
 * through unchanged. The event is never cancelled, so the eating itself always goes ahead.
 */
package me.welleno.Logic;

import java.util.stream.Stream;

import me.welleno.ChaosPlugin;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ChaosListener implements Listener {
    /**
     * TrapFoodEvent stores "trapped_apple" under this key. Created when ChaosPlugin registers the
     * listener, after the plugin instance is set.
     */
    public static NamespacedKey namespace = new NamespacedKey(ChaosPlugin.getInstance(), "chaos");
    
    @EventHandler
    public void onConsume(PlayerItemConsumeEvent e) {
        // Air has no meta, and an untagged item is left alone.
        ItemMeta meta = e.getItem().getItemMeta();
        // equals is called on the literal, so a missing key, which get reports as null, simply
        // fails the check instead of throwing.
        if (meta == null || !"trapped_apple".equals(meta.getPersistentDataContainer().get(namespace, PersistentDataType.STRING))) return;
        
        // Each effect lasts 600 ticks at amplifier 1, which is level II. It is not ambient and
        // shows both its particles and its icon.
        Player player = e.getPlayer();
        // 30 seconds of harm instead of the apple's blessings.
        Stream.of(PotionEffectType.POISON, PotionEffectType.CONFUSION, PotionEffectType.SLOW)
                .forEach(type -> player.addPotionEffect(new PotionEffect(type, 600, 1, false, true, true)));
        Bukkit.broadcast(Component.text("[Chaos] " + player.getName() + " fell for the trap!").color(NamedTextColor.RED));
    }
}
