/*
 * Gives each online player an enchanted golden apple tagged as trapped, then broadcasts a green
 * message that presents it as a gift.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import me.welleno.Logic.ChaosEvent;
import me.welleno.Logic.ChaosListener;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class TrapFoodEvent extends ChaosEvent {
    public TrapFoodEvent() {
        super("Free food!", .7f);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::giveApple);
        Bukkit.broadcast(Component.text("[Chaos] All players have been given a free enchanted golden apple!").color(NamedTextColor.GREEN));
    }

    private void giveApple(Player p) {
        ItemStack itemStack = new ItemStack(Material.ENCHANTED_GOLDEN_APPLE);
        // The string trapped_apple is stored under ChaosListener.namespace in the item's
        // persistent data, so any code reading the tag must use that same key and value.
        itemStack.editMeta(ItemMeta.class, meta -> meta.getPersistentDataContainer().set(ChaosListener.namespace, PersistentDataType.STRING, "trapped_apple"));
        p.getInventory().addItem(itemStack);
    }
}
