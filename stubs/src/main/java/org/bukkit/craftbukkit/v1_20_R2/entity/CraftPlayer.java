// Stand-in for the Paper server.
package org.bukkit.craftbukkit.v1_20_R2.entity;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name) { super(name); }

    public EntityPlayer getHandle() { return handle; }
}
