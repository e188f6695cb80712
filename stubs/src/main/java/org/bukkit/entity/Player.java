// Stand-in for the Paper server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;

import org.bukkit.Chunk;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public abstract class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> potionEffects = new HashMap<>();
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final List<Note> heardNotes = new ArrayList<>();
    private final Set<BossBar> bossBars = new HashSet<>();
    private final List<Component> messages = new ArrayList<>();

    protected Player(String name) { this.name = name; }

    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Always null here, even after the player sleeps in a bed, while Paper returns the bed spawn
     * once one is set.
     */
    public Location getBedSpawnLocation() { return null; }
    public Chunk getChunk() { return getWorld().getChunkAt(getLocation()); }

    /** Max health is the one attribute there is. */
    public AttributeInstance getAttribute(Attribute attribute) { return maxHealth; }

    public boolean addPotionEffect(PotionEffect effect) {
        potionEffects.put(effect.getType(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() { return List.copyOf(potionEffects.values()); }
    public void clearActivePotionEffects() { potionEffects.clear(); }

    /**
     * The note is only recorded for getHeardNotes and no sound is sent, unlike Paper.
     */
    public void playNote(Location location, Instrument instrument, Note note) { heardNotes.add(note); }
    public List<Note> getHeardNotes() { return List.copyOf(heardNotes); }

    @Override
    public void showBossBar(BossBar bar) { bossBars.add(bar); }
    @Override
    public void hideBossBar(BossBar bar) { bossBars.remove(bar); }
    public Iterable<? extends BossBar> activeBossBars() { return Set.copyOf(bossBars); }

    @Override
    public void sendMessage(Component message) { messages.add(message); }
    public List<Component> getMessages() { return List.copyOf(messages); }

    /** The first block along the view from the eyes, within maxDistance, that is neither air nor liquid. */
    public Block getTargetBlockExact(int maxDistance) {
        Location eye = getLocation().add(0, 1.62, 0);
        Vector step = eye.getDirection().multiply(0.05);
        for (double walked = 0; walked <= maxDistance; walked += 0.05) {
            Block block = eye.getBlock();
            if (block.getType() != Material.AIR && !block.isLiquid()) return block;
            eye.add(step.getX(), step.getY(), step.getZ());
        }
        return null;
    }
}
