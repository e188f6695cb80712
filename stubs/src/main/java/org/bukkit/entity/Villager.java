// Stand-in for the Paper server.
package org.bukkit.entity;

public class Villager extends Entity {
    /** Puts a zombie villager in this villager's place. */
    public ZombieVillager zombify() {
        remove();
        return getWorld().spawn(getLocation(), ZombieVillager.class);
    }
}
