// Stand-in for the Paper server.
package org.bukkit.potion;

/**
 * Unlike Bukkit, equality is identity.
 */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;

    /**
     * Amplifier and the three flags are discarded, unlike Bukkit.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        this.type = type;
        this.duration = duration;
    }

    public PotionEffectType getType() { return type; }
    public int getDuration() { return duration; }
}
