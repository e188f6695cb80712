/*
 * For each online player, spawns a skeleton named Sans at their position, dresses it in three dyed
 * and named leather pieces, and plays the player a four-note pling phrase. The first note sounds
 * at once and the rest are scheduled through MCUtil after delays in ticks. Each note is played
 * only for that player, at their location when it fires.
 */
package me.welleno.Logic.ChaosEvents.Special;

import io.papermc.paper.util.MCUtil;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Instrument;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class MegalovaniaEvent extends ChaosEvent {
    public MegalovaniaEvent() {
        super("Bad Time", .2f);
    }

    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::summonSans);
        Bukkit.broadcast(Component.text("[Chaos] Who's that guy?").color(NamedTextColor.GRAY));
    }

    private void summonSans(Player player) {
        final Skeleton skeleton = player.getWorld().spawn(player.getLocation(), Skeleton.class);
        skeleton.customName(Component.text("Sans"));
        setJacket(skeleton.getEquipment());
        setPants(skeleton.getEquipment());
        setBoots(skeleton.getEquipment());

        // The notes are D (octave 0), D, D one octave up, then A in octave 1, at 0, 4, 8 and 13
        // ticks. At 20 ticks per second that is 0, 0.2, 0.4 and 0.65 seconds.
        playNote(player, Instrument.PLING, new Note(0, Note.Tone.D, false));
        MCUtil.scheduleTask(4, () -> playNote(player, Instrument.PLING, new Note(0, Note.Tone.D, false)));
        MCUtil.scheduleTask(8, () -> playNote(player, Instrument.PLING, new Note(1, Note.Tone.D, false)));
        MCUtil.scheduleTask(13, () -> playNote(player, Instrument.PLING, new Note(1, Note.Tone.A, false)));
    }

    /**
     * Each armour helper builds its own item, dyes and names it through editMeta, and equips it in
     * one slot. The name is set non-italic because custom item names default to italic.
     */
    private void setJacket(EntityEquipment equipment) {
        final ItemStack jacket = new ItemStack(Material.LEATHER_CHESTPLATE);
        jacket.editMeta(LeatherArmorMeta.class, meta -> {
            meta.setColor(Color.fromRGB(5855743));
            meta.displayName(Component.text("Sans' Jacket").decoration(TextDecoration.ITALIC, false));
        });
        equipment.setChestplate(jacket);
    }

    private void setPants(EntityEquipment equipment) {
        final ItemStack pants = new ItemStack(Material.LEATHER_LEGGINGS);
        pants.editMeta(LeatherArmorMeta.class, meta -> {
            meta.setColor(Color.BLACK);
            meta.displayName(Component.text("Sans' Pants").decoration(TextDecoration.ITALIC, false));
        });
        equipment.setLeggings(pants);
    }

    private void setBoots(EntityEquipment equipment) {
        final ItemStack slippers = new ItemStack(Material.LEATHER_BOOTS);
        slippers.editMeta(LeatherArmorMeta.class, meta -> {
            meta.setColor(Color.fromRGB(14803425));
            meta.displayName(Component.text("Sans' Slippers").decoration(TextDecoration.ITALIC, false));
        });
        equipment.setBoots(slippers);
    }

    /**
     * The player's location is read when the note runs, so a delayed note follows a player who has
     * moved.
     */
    private void playNote(Player player, Instrument instrument, Note note) {
        player.playNote(player.getLocation(), instrument, note);
    }
}
