// Stand-in for the Paper server.
package org.bukkit.block;

public enum Biome { PLAINS, DESERT, FOREST, CUSTOM }
