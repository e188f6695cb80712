// Stand-in for the Paper server.
package org.bukkit.enchantments;

public enum Enchantment {
    DIG_SPEED(5), DURABILITY(3), MENDING(1);

    private final int maxLevel;

    Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    public int getMaxLevel() { return maxLevel; }
}
