/*
 * Gives each online player one item of the block type they are looking at. The target is found by
 * a ray trace of up to 50 blocks, and a message is broadcast afterwards whether or not anyone
 * received anything.
 */
package me.welleno.Logic.ChaosEvents.Beneficial;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ObtainTargetEvent extends ChaosEvent {
    
    public ObtainTargetEvent() {
        super("Copycat", 0.3f);
    }
    
    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(p -> {
            Block block = p.getTargetBlockExact(50);
            // Skips the player when nothing lies within 50 blocks or the block type has no item
            // form. Without the second check, new ItemStack would be built from a block-only
            // material.
            if(block == null || !block.getType().isItem()) return;
            p.getInventory().addItem(new ItemStack(block.getType()));
        });
        Bukkit.broadcast(Component.text("[Chaos] Everyone has copied the block they were looking at!").color(NamedTextColor.GREEN));
    }
}
