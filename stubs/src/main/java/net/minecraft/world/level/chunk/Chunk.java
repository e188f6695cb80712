// Stand-in for the Paper server.
package net.minecraft.world.level.chunk;

public record Chunk(int x, int z) {}
