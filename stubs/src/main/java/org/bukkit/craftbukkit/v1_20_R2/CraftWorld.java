// Stand-in for the Paper server.
package org.bukkit.craftbukkit.v1_20_R2;

import net.minecraft.server.level.WorldServer;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

public class CraftWorld extends World {
    private final WorldServer handle = new WorldServer();

    public WorldServer getHandle() { return handle; }

    /**
     * Fresh object; Paper loads the actual chunk.
     */
    @Override
    public Chunk getChunkAt(Location location) { return new CraftChunk(location.getBlockX() >> 4, location.getBlockZ() >> 4); }
}
