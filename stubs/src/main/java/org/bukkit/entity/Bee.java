// Stand-in for the Paper server.
package org.bukkit.entity;

public class Bee extends Entity {
    private int anger;
    private Entity target;

    public int getAnger() { return anger; }
    public void setAnger(int anger) { this.anger = anger; }
    public Entity getTarget() { return target; }
    public void setTarget(Entity target) { this.target = target; }
}
