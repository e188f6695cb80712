// Stand-in for the Paper server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

/** A flat world: stone below y 64 and air from there up, with what was set on top of that. */
public abstract class World {
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final Map<List<Integer>, Biome> biomes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long time;

    public abstract Chunk getChunkAt(Location location);

    public int getMinHeight() { return -64; }
    public int getMaxHeight() { return 320; }
    /**
     * The spawn is fixed at (0.5, 64, 0.5) here, unlike Paper, where it comes from the world's
     * data and can be moved.
     */
    public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), y >= getMinHeight() && y < 64 ? Material.STONE : Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) { blocks.put(List.of(x, y, z), type); }

    public Biome getBiome(int x, int y, int z) { return biomes.getOrDefault(List.of(x, y, z), Biome.PLAINS); }

    public void setBiome(Location location, Biome biome) {
        biomes.put(List.of(location.getBlockX(), location.getBlockY(), location.getBlockZ()), biome);
    }

    /** A copy, so that callers may spawn and remove while they go through it. */
    public List<Entity> getEntities() {
        entities.removeIf(e -> !e.isValid());
        return new ArrayList<>(entities);
    }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
        return getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    public <T extends Entity> T addEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            entity.teleport(location);
            return addEntity(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
        }
    }

    public LightningStrike strikeLightning(Location location) { return spawn(location, LightningStrike.class); }

    public Item dropItemNaturally(Location location, ItemStack stack) {
        Item item = spawn(location, Item.class);
        item.setItemStack(stack);
        return item;
    }

    /** Grows a trunk of five logs, where the block below is solid. */
    public boolean generateTree(Location location, TreeType type) {
        if (!location.clone().subtract(0, 1, 0).getBlock().getType().isSolid()) return false;
        // The tree type is ignored and no leaves are placed, unlike Paper, which grows the whole
        // tree of that type.
        for (int i = 0; i < 5; i++) location.clone().add(0, i, 0).getBlock().setType(Material.OAK_LOG);
        return true;
    }
}
