// Stand-in for the Paper server.
package org.bukkit.entity;

public abstract class Tameable extends Entity {
    private boolean tamed;
    private Player owner;

    public boolean isTamed() { return tamed; }
    public void setTamed(boolean tamed) { this.tamed = tamed; }
    public Player getOwner() { return owner; }
    /**
     * Leaves tamed untouched, unlike Paper.
     */
    public void setOwner(Player owner) { this.owner = owner; }
}
