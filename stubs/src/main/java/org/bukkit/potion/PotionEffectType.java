// Stand-in for the Paper server.
package org.bukkit.potion;

/**
 * Only five effect types, fewer than Bukkit's.
 */
public enum PotionEffectType { SPEED, DAMAGE_RESISTANCE, POISON, CONFUSION, SLOW }
