// Stand-in for the Paper server.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public class Skeleton extends Entity {
    private final EntityEquipment equipment = new EntityEquipment();

    public EntityEquipment getEquipment() { return equipment; }
}
