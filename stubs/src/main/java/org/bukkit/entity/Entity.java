// Stand-in for the Paper server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public abstract class Entity {
    private Location location;
    private Component customName;
    private boolean customNameVisible;
    private Vector velocity = new Vector(0, 0, 0);
    private final List<Entity> passengers = new ArrayList<>();
    private boolean valid = true;

    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
    public Component customName() { return customName; }
    public void customName(Component customName) { this.customName = customName; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { this.customNameVisible = visible; }
    /**
     * The stored vector itself is returned, so editing it changes the entity's velocity, while
     * Paper returns a copy.
     */
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean addPassenger(Entity passenger) { return passengers.add(passenger); }
    public boolean isValid() { return valid; }

    /** Takes the entity out of its world. */
    public void remove() { valid = false; }

    public boolean teleport(Location location) {
        // Teleporting always succeeds here, even with passengers or after removal, while Paper can
        // refuse and return false.
        this.location = location.clone();
        return true;
    }

    /** The other entities within x, y and z of this one. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getEntities().stream().filter(e -> e != this
                && Math.abs(e.location.x() - location.x()) <= x
                && Math.abs(e.location.y() - location.y()) <= y
                && Math.abs(e.location.z() - location.z()) <= z).toList();
    }
}
