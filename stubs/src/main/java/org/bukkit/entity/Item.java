// Stand-in for the Paper server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    /**
     * Starts null, unlike Paper.
     */
    private ItemStack itemStack;

    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack itemStack) { this.itemStack = itemStack; }
}
