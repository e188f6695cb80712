/*
 * Gives the item in every online player's main hand one random enchantment, drawn from all the
 * enchantments the server knows, then sends a green notice to everyone.
 */
package me.welleno.Logic.ChaosEvents.Beneficial;

import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchantmentEvent extends ChaosEvent {
    
    public EnchantmentEvent() { super("Enchanter", .5f); }
    
    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::enchantHand);
        Bukkit.broadcast(Component.text("[Chaos] Everyone's held item has been randomly enchanted!").color(NamedTextColor.GREEN));
    }
    
    /**
     * The enchantment goes on through the item's meta, which does not check whether it suits the
     * item, so any held item can get any enchantment. An enchantment the item already has is set
     * to the new level.
     */
    private void enchantHand(Player player) {
        // Each player draws their own enchantment, at a level from 1 to its maximum.
        Enchantment enchantment = Enchantment.values()[new Random().nextInt(Enchantment.values().length)];
        // nextInt's upper bound is exclusive, hence the + 1: a maximum level of 3 gives nextInt(1,
        // 4), so 1, 2 or 3.
        int level = new Random().nextInt(1, enchantment.getMaxLevel() + 1);
        // An empty hand holds air, which has no meta, so it gets nothing.
        player.getInventory().getItemInMainHand().editMeta(ItemMeta.class, meta -> meta.addEnchant(enchantment, level, true));
    }
}
