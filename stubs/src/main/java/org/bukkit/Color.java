// Stand-in for the Paper server.
package org.bukkit;

public record Color(int asRGB) {
    public static final Color BLACK = fromRGB(0);

    /**
     * Accepts any int, while Bukkit rejects values that do not fit in 24 bits.
     */
    public static Color fromRGB(int rgb) { return new Color(rgb); }
}
