/*
 * Gives each online player a named netherite pickaxe with custom lore and Efficiency 255, but with
 * its durability nearly used up. The item is built separately for each player and added to their
 * inventory.
 */
package me.welleno.Logic.ChaosEvents.Beneficial;

import java.util.List;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;

public class SuperPickaxeEvent extends ChaosEvent {
    
    public SuperPickaxeEvent() { super("Stonebreaker", 0.7f); }
    
    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::givePickaxe);
        Bukkit.broadcast(Component.text("[Chaos] Everyone has obtained Stonebreaker, the Legendary Pickaxe!").color(NamedTextColor.GREEN));
    }
    
    private void givePickaxe(Player player) {
        ItemStack itemStack = new ItemStack(Material.NETHERITE_PICKAXE);
        // The lambda runs only when the item's meta is Damageable, which lets damage, name, lore
        // and enchant be set in a single meta edit.
        itemStack.editMeta(Damageable.class, meta -> {
            // A netherite pickaxe has 2031 durability, so 1981 damage leaves 50 uses.
            meta.setDamage(1981); //leaves the pickaxe nearly broken
            meta.displayName(Component.text("Stonebreaker, Legendary Pickaxe"));
            meta.lore(List.of(Component.text("A mythical pickaxe from ancient times."), Component.text("However, it seems time was not kind to it.")));
            // The true flag skips the level cap, which lets 255 go past the normal Efficiency
            // maximum of 5.
            meta.addEnchant(Enchantment.DIG_SPEED, 255, true); //EFF 255
        });
        
        // When the inventory is full, addItem returns the pickaxe as leftover, and nothing here
        // drops it.
        player.getInventory().addItem(itemStack);
    }
}
