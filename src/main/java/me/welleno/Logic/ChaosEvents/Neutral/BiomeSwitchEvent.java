/*
 * Gives the chunk of each online player one random biome across every block column and height,
 * then sends that chunk anew to all online players so their clients show it, and broadcasts a
 * notice.
 */
package me.welleno.Logic.ChaosEvents.Neutral;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.world.level.chunk.Chunk;
import net.minecraft.world.level.chunk.ChunkStatus;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.v1_20_R2.CraftChunk;
import org.bukkit.craftbukkit.v1_20_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_20_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BiomeSwitchEvent extends ChaosEvent {
    public BiomeSwitchEvent() {
        super("Change of Scenery", 1f);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::changeBiome);
        Bukkit.broadcast(Component.text("[Chaos] The biome of every chunk containing a player has been randomized!").color(NamedTextColor.GOLD));
    }

    //Sets a random biome for the player's whole chunk, then resends that chunk to every online player.
    private void changeBiome(Player player) {
        player.getWorld().setBiome(player.getLocation(), getRandomBiome());
        Biome biome = getRandomBiome();
        // Chunk coordinates times 16 give the chunk's first block: chunk X = -2 starts at block
        // -32, so x from 0 to 15 covers -32 to -17. With heights -64 to 320 the loops make 16 × 16
        // × 385 = 98,560 setBiome calls.
        for (int x = 0; x <= 15; x++) {
            for (int z = 0; z <= 15; z++) {
                for (int y = player.getWorld().getMinHeight(); y <= player.getWorld().getMaxHeight(); y++) {
                    player.getWorld().setBiome(new Location(player.getWorld(), (player.getChunk().getX() * 16) + x, y, (player.getChunk().getZ() * 16) + z), biome);
                }
            }
        }
        // The packet is built inside the lambda, so one chunk packet is made per recipient from
        // the player's chunk.
        Bukkit.getOnlinePlayers().forEach(p -> ((CraftPlayer) p).getHandle().c.b(new ClientboundLevelChunkWithLightPacket(
                (Chunk) ((CraftChunk)player.getChunk()).getHandle(ChunkStatus.n),
                ((CraftWorld)player.getWorld()).getHandle().x_(), null, null, true)));
    }

    private Biome getRandomBiome() {
        // CUSTOM is filtered out before a uniform pick, so any other Biome constant can be chosen.
        final List<Biome> validBiomes = Arrays.stream(Biome.values()).filter(b -> b != Biome.CUSTOM).toList();
        return validBiomes.get(new Random().nextInt(validBiomes.size()));
    }
}
