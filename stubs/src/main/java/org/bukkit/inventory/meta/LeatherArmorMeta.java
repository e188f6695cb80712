// Stand-in for the Paper server.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends Damageable {
    private Color color;

    /**
     * Null until set here, while Paper gives the default leather colour.
     */
    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }
}
