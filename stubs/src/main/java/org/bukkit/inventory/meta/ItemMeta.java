// Stand-in for the Paper server.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private Component displayName;
    private List<Component> lore;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final PersistentDataContainer data = new PersistentDataContainer();

    public void displayName(Component displayName) { this.displayName = displayName; }
    public void lore(List<Component> lore) { this.lore = lore; }
    public Map<Enchantment, Integer> getEnchants() { return Map.copyOf(enchants); }
    public PersistentDataContainer getPersistentDataContainer() { return data; }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Unlike Paper, levels below the start level pass here, and an unchanged level still gives
        // true.
        if (!ignoreLevelRestriction && level > enchantment.getMaxLevel()) return false;
        enchants.put(enchantment, level);
        return true;
    }
}
