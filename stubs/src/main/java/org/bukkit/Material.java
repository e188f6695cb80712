// Stand-in for the Paper server.
package org.bukkit;

/**
 * Only these ten materials exist in this stub, unlike Paper, whose enum lists every block and
 * item.
 */
public enum Material {
    AIR(false, false), STONE(true, true), WATER(false, false), OAK_LOG(true, true), ANVIL(true, true),
    ENCHANTED_GOLDEN_APPLE(true, false), NETHERITE_PICKAXE(true, false),
    LEATHER_CHESTPLATE(true, false), LEATHER_LEGGINGS(true, false), LEATHER_BOOTS(true, false);

    private final boolean item;
    private final boolean solid;

    Material(boolean item, boolean solid) {
        this.item = item;
        this.solid = solid;
    }

    public boolean isItem() { return item; }
    public boolean isSolid() { return solid; }
}
