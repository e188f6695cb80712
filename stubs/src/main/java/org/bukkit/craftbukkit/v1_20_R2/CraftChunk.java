// Stand-in for the Paper server.
package org.bukkit.craftbukkit.v1_20_R2;

import net.minecraft.world.level.chunk.ChunkStatus;

import org.bukkit.Chunk;

public class CraftChunk implements Chunk {
    private final int x, z;

    public CraftChunk(int x, int z) {
        this.x = x;
        this.z = z;
    }

    @Override
    public int getX() { return x; }
    @Override
    public int getZ() { return z; }

    /**
     * Each call builds a new handle here, not the world's loaded chunk as in Paper.
     */
    public net.minecraft.world.level.chunk.Chunk getHandle(ChunkStatus status) { return new net.minecraft.world.level.chunk.Chunk(x, z); }
}
