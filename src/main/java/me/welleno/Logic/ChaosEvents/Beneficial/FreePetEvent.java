/*
 * Gives each online player a tamed pet at their feet and then broadcasts a green message. A
 * separate coin flip for each player chooses between a cat and a wolf, so one run can hand out
 * both kinds. Its rarity of 1.0 makes it eligible on every draw.
 */
package me.welleno.Logic.ChaosEvents.Beneficial;

import java.util.Random;

import me.welleno.Logic.ChaosEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Cat;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Wolf;

public class FreePetEvent extends ChaosEvent {
    
    public FreePetEvent() { super("Complimentary Companion", 1.0f); }
    
    @Override
    public void execute() {
        Bukkit.getOnlinePlayers().forEach(this::summonPet);
        Bukkit.broadcast(Component.text("[Chaos] Everyone has obtained a pet!").color(NamedTextColor.GREEN));
    }
    
    private void summonPet(Player player) {
        boolean isCat = new Random().nextBoolean();
        Tameable tameable;
        if (isCat) tameable = player.getWorld().spawn(player.getLocation(), Cat.class);
        else tameable = player.getWorld().spawn(player.getLocation(), Wolf.class);
        // The pet is marked tamed and then owned by this player, so it spawns already bound to
        // them rather than wild.
        tameable.setTamed(true);
        tameable.setOwner(player);
    }
}
