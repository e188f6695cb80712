// Stand-in for the Paper server.
package org.bukkit.entity;

public class Creeper extends Entity {
    private boolean powered;

    public boolean isPowered() { return powered; }
    public void setPowered(boolean powered) { this.powered = powered; }
}
