// Stand-in for the Paper server.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/** 36 slots; the main hand is slot 0. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /** Puts each stack into an empty slot, and returns those that did not fit by their argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Each stack takes a whole empty slot and is never merged with a like stack, as Paper
            // does.
            int slot = Arrays.asList(slots).indexOf(null);
            if (slot < 0) leftover.put(i, items[i]);
            else slots[slot] = items[i];
        }
        return leftover;
    }

    public ItemStack getItemInMainHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }
    public ItemStack[] getContents() { return slots.clone(); }
    public void clear() { Arrays.fill(slots, null); }
}
