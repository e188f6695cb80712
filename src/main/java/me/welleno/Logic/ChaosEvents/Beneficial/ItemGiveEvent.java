/*
 * Gives each online player a single stack of one randomly chosen item, then broadcasts the result.
 * getRandomItem runs inside the lambda, so each player gets their own draw and players usually
 * receive different items.
 */
package me.welleno.Logic.ChaosEvents.Beneficial;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemGiveEvent extends ChaosEvent {
    
    public ItemGiveEvent() { super("Lucky Charm", 0.5f); }
    
    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(p -> p.getInventory().addItem(new ItemStack(getRandomItem())));
        Bukkit.broadcast(Component.text("[Chaos] Everyone has received a random item!").color(NamedTextColor.GREEN));
    }
    
    @SuppressWarnings("ConstantConditions")
    private Material getRandomItem() {
        // Keeps only materials that have an item form, so blocks without one are never handed out.
        // The list is rebuilt from Material.values() on every call, which is once per player.
        List<Material> types = Arrays.stream(Material.values()).filter(Material::isItem).toList();
        // Uniform draw over the filtered list; every item material has the same chance.
        Material type = types.get(new Random().nextInt(types.size()));
        if (type != null) return type;
        throw new IllegalStateException("Material when searching random material is null!");
    }
}
