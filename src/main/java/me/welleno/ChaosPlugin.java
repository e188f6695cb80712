/*
 * Bukkit plugin entry point. On enable it stores itself in a static field, creates the
 * ChaosManager singleton, and registers a listener and three command executors. On disable it
 * shuts the manager down, which cancels any running chaos tasks. The order in onEnable matters:
 * the static instance has to be set before the manager is created, because the manager's
 * constructor passes getInstance() as the owning plugin when it registers its join listener.
 */
package me.welleno;

import me.welleno.Logic.ChaosListener;
import me.welleno.Logic.ChaosManager;
import me.welleno.UI.Commands.ChaosStartCommand;
import me.welleno.UI.Commands.ChaosStopCommand;
import me.welleno.UI.Commands.ChaosTimerCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Simple plugin class.
 * Holds basic commands and management tools for plugin purposes.
 */
public class ChaosPlugin extends JavaPlugin {
    private static ChaosPlugin instance;
    
    @Override
    public void onEnable() {
        // Has to come first, since ChaosManager's constructor and registerListeners both pass
        // getInstance() to the plugin manager.
        instance = this;
        
        registerManagers();
        registerListeners();
        registerCommands();
        registerChaosEvents();
        
        Bukkit.getLogger().info("[" + getName() + "] has started.");
    }
    
    @Override
    public void onDisable() {
        stopListeners();
        stopManagers();
        
        Bukkit.getLogger().info("[" + getName() + "] has stopped.");
    }
    
    /**
     * Initialize any managers.
     */
    private void registerManagers() {
        // Called only for its side effect: the first call builds the singleton, which registers
        // every chaos event and its join listener.
        ChaosManager.getManager();
    }
    
    /**
     * Register any and all listeners.
     */
    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new ChaosListener(), instance);
    }
    
    /**
     * Register any and all commands.
     */
    private void registerCommands() {
        // getCommand returns null for a name missing from the plugin descriptor, so each of these
        // names must be declared there.
        getCommand("chaoslaunch").setExecutor(new ChaosStartCommand());
        getCommand("chaostimer").setExecutor(new ChaosTimerCommand());
        getCommand("chaosstop").setExecutor(new ChaosStopCommand());
    }
    
    private void stopListeners() {
    
    }
    
    /**
     * Shutdown any managers.
     */
    private void stopManagers() {
        // Cancels both scheduler tasks and removes the boss bar from online players.
        ChaosManager.getManager().shutdown();
    }
    
    private void registerChaosEvents() {
    }
    
    /* ----- Getters & Static Methods ----- */
    public static ChaosPlugin getInstance() { return instance; }
}
