// Stand-in for the Paper server.
package net.minecraft.server.level;

import net.minecraft.world.level.lighting.LevelLightEngine;

public class WorldServer {
    private final LevelLightEngine lightEngine = new LevelLightEngine();

    public LevelLightEngine x_() { return lightEngine; }
}
