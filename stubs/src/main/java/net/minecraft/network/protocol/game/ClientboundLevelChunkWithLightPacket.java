// Stand-in for the Paper server.
package net.minecraft.network.protocol.game;

import java.util.BitSet;

import net.minecraft.world.level.chunk.Chunk;
import net.minecraft.world.level.lighting.LevelLightEngine;

/**
 * Only holds its arguments, while the server's packet reads the chunk's data when it is built.
 */
public record ClientboundLevelChunkWithLightPacket(Chunk chunk, LevelLightEngine lightEngine, BitSet skyLight, BitSet blockLight, boolean trustEdges) {}
