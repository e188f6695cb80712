// Stand-in for the Paper server.
package org.bukkit.inventory;

public class EntityEquipment {
    /**
     * Only three armour slots exist here, while Paper's equipment also has a helmet and both
     * hands.
     */
    private ItemStack chestplate, leggings, boots;

    public ItemStack getChestplate() { return chestplate; }
    public void setChestplate(ItemStack chestplate) { this.chestplate = chestplate; }
    public ItemStack getLeggings() { return leggings; }
    public void setLeggings(ItemStack leggings) { this.leggings = leggings; }
    public ItemStack getBoots() { return boots; }
    public void setBoots(ItemStack boots) { this.boots = boots; }
}
