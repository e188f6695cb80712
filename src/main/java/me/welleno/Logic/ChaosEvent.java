/*
 * Base type for chaos events. Each event has a display name and a rarity, and subclasses supply
 * the action in execute. ChaosManager uses the rarity as a threshold when it draws the next event.
 */
package me.welleno.Logic;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class ChaosEvent {
    /**
     * Larger means more common. An event is eligible when a random roll in [0,1) is at most this
     * value, so 1.0 is always eligible and 0.3 is eligible on 30% of rolls.
     */
    private final float rarity; //from 0 to 1
    private final String name;
    
    public ChaosEvent(String name, float rarity) {
        this.name = name;
        this.rarity = rarity;
    }
    
    /**
     * With nobody online the list is empty, and nextInt(0) throws IllegalArgumentException.
     */
    public static Player getRandomPlayer() {
        List<? extends Player> players = Bukkit.getOnlinePlayers().stream().toList();
        return players.get(new Random().nextInt(players.size()));
    }
    
    /**
     * This, surprise, is the main part of the Event!
     */
    public abstract void execute();
    
    public float getRarity() { return rarity; }
    public String getName() { return name; }
}
