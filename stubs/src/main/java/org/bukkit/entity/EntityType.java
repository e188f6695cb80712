// Stand-in for the Paper server.
package org.bukkit.entity;

public enum EntityType {
    COW(Cow.class), MUSHROOM_COW(MushroomCow.class), PIG(Pig.class), PIGLIN(Piglin.class), VILLAGER(Villager.class),
    ZOMBIE_VILLAGER(ZombieVillager.class), CHICKEN(Chicken.class), SHEEP(Sheep.class), CREEPER(Creeper.class),
    BEE(Bee.class), CAT(Cat.class), WOLF(Wolf.class), SKELETON(Skeleton.class),
    LIGHTNING(LightningStrike.class, false), DROPPED_ITEM(Item.class, false);

    private final Class<? extends Entity> entityClass;
    private final boolean alive;

    EntityType(Class<? extends Entity> entityClass) { this(entityClass, true); }

    EntityType(Class<? extends Entity> entityClass, boolean alive) {
        this.entityClass = entityClass;
        this.alive = alive;
    }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
    public boolean isAlive() { return alive; }
}
