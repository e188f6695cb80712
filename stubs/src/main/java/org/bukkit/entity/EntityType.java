// Stand-in for the Paper server.
package org.bukkit.entity;

/**
 * Only these sixteen types exist here, while Paper's enum covers every entity.
 */
public enum EntityType {
    COW(Cow.class), MUSHROOM_COW(MushroomCow.class), PIG(Pig.class), PIGLIN(Piglin.class), VILLAGER(Villager.class),
    ZOMBIE_VILLAGER(ZombieVillager.class), CHICKEN(Chicken.class), SHEEP(Sheep.class), CREEPER(Creeper.class),
    BEE(Bee.class), CAT(Cat.class), WOLF(Wolf.class), SKELETON(Skeleton.class),
    LIGHTNING(LightningStrike.class, false, false), DROPPED_ITEM(Item.class, false, false), PLAYER(Player.class, true, false);

    private final Class<? extends Entity> entityClass;
    private final boolean alive;
    private final boolean spawnable;

    EntityType(Class<? extends Entity> entityClass) { this(entityClass, true, true); }

    EntityType(Class<? extends Entity> entityClass, boolean alive, boolean spawnable) {
        this.entityClass = entityClass;
        this.alive = alive;
        this.spawnable = spawnable;
    }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
    public boolean isAlive() { return alive; }
    public boolean isSpawnable() { return spawnable; }
}
