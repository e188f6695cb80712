// Stand-in for the Paper server.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;

public class EntityPlayer {
    public final PlayerConnection c = new PlayerConnection();
}
