// Stand-in for the Paper server.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    /** The status of a fully generated chunk. */
    public static final ChunkStatus n = new ChunkStatus();
}
