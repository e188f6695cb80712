// Stand-in for the Paper server.
package net.minecraft.world.level.lighting;

/**
 * Empty here, while the server's light engine computes block and sky light.
 */
public class LevelLightEngine {}
