// Stand-in for the Paper server.
package org.bukkit.inventory;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
    private final Material type;
    private int amount = 1;
    private final ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = switch (type) {
            case AIR -> null;
            case NETHERITE_PICKAXE -> new Damageable();
            case LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS -> new LeatherArmorMeta();
            default -> new ItemMeta();
        };
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * This is the stack's own meta, so edits stick without setItemMeta, while Paper returns a copy
     * that must be set back.
     */
    public ItemMeta getItemMeta() { return meta; }

    /** Applies the edit only where the meta is of that class; air has none. */
    public <M> boolean editMeta(Class<M> metaClass, Consumer<? super M> consumer) {
        if (!metaClass.isInstance(meta)) return false;
        consumer.accept(metaClass.cast(meta));
        return true;
    }
}
