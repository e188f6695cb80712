// Stand-in for the Paper server.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public record Block(World world, int x, int y, int z) {
    public Material getType() { return world.getType(x, y, z); }
    public void setType(Material type) { world.setType(x, y, z, type); }
    public boolean isPassable() { return !getType().isSolid(); }
    /**
     * Only water counts as liquid here, while Paper counts lava too.
     */
    public boolean isLiquid() { return getType() == Material.WATER; }
}
