/*
 * Turns the solid blocks around each online player into one random solid material, then broadcasts
 * a red notice.
 */
package me.welleno.Logic.ChaosEvents.Negative;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockSwitchEvent extends ChaosEvent {
    public BlockSwitchEvent() {
        super("Terraform", 1);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::switchBlocks);
        Bukkit.broadcast(Component.text("[Chaos] All blocks near players have been switched randomly!").color(NamedTextColor.RED));
    }

    private void switchBlocks(Player player) {
        Location corner1 = player.getLocation().clone().subtract(5, 5, 5);
        Location corner2 = player.getLocation().clone().add(5, 5, 5);
        // One material is drawn per player, so every block in a player's cube becomes the same
        // type, while different players may get different types.
        Material mat = getRandomBlock();

        // The bounds are offsets of 5 from the player's exact, possibly fractional, position, so
        // each axis visits 11 values (for example x from 5.3 to 15.3) and the cube covers 1331
        // positions.
        for (double x = corner1.x(); x <= corner2.x(); x++) {
            for (double y = corner1.y(); y <= corner2.y(); y++) {
                for (double z = corner1.z(); z <= corner2.z(); z++) {
                    Location currentLoc = new Location(player.getWorld(), x, y, z);
                    Block block = currentLoc.getBlock();
                    // Passable blocks and liquids are skipped, so empty space and water stay as
                    // they are.
                    if (!block.isPassable() && !block.isLiquid()) {
                        block.setType(mat);
                    }
                }
            }
        }
    }

    private Material getRandomBlock() {
        List<Material> types = Arrays.stream(Material.values()).filter(Material::isSolid).toList();
        Material type = types.get(new Random().nextInt(types.size()));

        if (type == null) {
            throw new IllegalStateException("Material when searching random material is null!");
        }

        return type;
    }
}
