/*
 * Singleton that drives the chaos loop. startChaos schedules two repeating tasks: executeNextEvent
 * every timer ticks, and updateBar every tick. executeNextEvent runs the event chosen last time
 * and then calls setNextEvent to draw the next one. A draw is a random roll followed by a uniform
 * pick among the events whose rarity is at least that roll. The boss bar shares barTimer and timer
 * with these methods: it shows the upcoming event's name and counts down to it. Construct it only
 * after ChaosPlugin has stored its instance.
 */
package me.welleno.Logic;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import me.welleno.ChaosPlugin;
import me.welleno.Logic.ChaosEvents.Beneficial.EnchantmentEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.FreePetEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.ItemGiveEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.MooshroomificationEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.ObtainTargetEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.SuperPickaxeEvent;
import me.welleno.Logic.ChaosEvents.Negative.AnvilDropEvent;
import me.welleno.Logic.ChaosEvents.Negative.BeeSwarmEvent;
import me.welleno.Logic.ChaosEvents.Negative.BlockSwitchEvent;
import me.welleno.Logic.ChaosEvents.Negative.CreeperChargeEvent;
import me.welleno.Logic.ChaosEvents.Negative.DropInventoryEvent;
import me.welleno.Logic.ChaosEvents.Negative.EntitySwitchEvent;
import me.welleno.Logic.ChaosEvents.Negative.FlingEvent;
import me.welleno.Logic.ChaosEvents.Negative.LightningEvent;
import me.welleno.Logic.ChaosEvents.Negative.PiglinificationEvent;
import me.welleno.Logic.ChaosEvents.Negative.RespawnEvent;
import me.welleno.Logic.ChaosEvents.Negative.TrapFoodEvent;
import me.welleno.Logic.ChaosEvents.Negative.ZombificationEvent;
import me.welleno.Logic.ChaosEvents.Neutral.BiomeSwitchEvent;
import me.welleno.Logic.ChaosEvents.Neutral.MaxHealthChangeEvent;
import me.welleno.Logic.ChaosEvents.Neutral.RandomPotionEvent;
import me.welleno.Logic.ChaosEvents.Neutral.RidingEvent;
import me.welleno.Logic.ChaosEvents.Neutral.TimeSwitchEvent;
import me.welleno.Logic.ChaosEvents.Neutral.TreeEvent;
import me.welleno.Logic.ChaosEvents.Special.DinnerboneEvent;
import me.welleno.Logic.ChaosEvents.Special.JebEvent;
import me.welleno.Logic.ChaosEvents.Special.MegalovaniaEvent;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitTask;

public class ChaosManager {
    private static ChaosManager manager;
    
    /**
     * In ticks; at 20 ticks per second, 300 ticks is 15 seconds.
     */
    private static final int DEFAULT_TIMER = 300;
    private long timer = DEFAULT_TIMER; //interval between events, in ticks
    /**
     * Ticks since the last draw. setNextEvent resets it, and updateBar increments it.
     */
    private long barTimer = 0; //timer for the progress of bar
    /**
     * A set, so adding the same instance twice keeps one entry. Iteration order does not matter
     * because the pick is random.
     */
    private final Set<ChaosEvent> chaosEvents = new HashSet<>();
    
    private BukkitTask eventTask;
    private BukkitTask barTask;
    
    private ChaosEvent nextEvent;
    
    private final BossBar bossBar = BossBar.bossBar(Component.empty(), 1f, BossBar.Color.GREEN, BossBar.Overlay.PROGRESS);
    /**
     * Players who join during an active run get the bar. The bar-task check keeps joins outside a
     * run from seeing it.
     */
    private final Listener listener = new Listener() {
        @EventHandler
        public void onJoin(PlayerJoinEvent e) {
            if (barTask == null || barTask.isCancelled()) return;
            bossBar.addViewer(e.getPlayer());
        }
    };
    
    /**
     * @return the manager associated with this plugin.
     */
    public static ChaosManager getManager() {
        // Lazily creates the single instance. onEnable makes the first call.
        if (manager == null)
            manager = new ChaosManager();
        return manager;
    }
    
    /**
     * Registers all 27 events and then the join listener. ChaosPlugin.getInstance() must already
     * be non-null.
     */
    public ChaosManager() {
        registerChaosEvents(
                new EntitySwitchEvent(),
                new MaxHealthChangeEvent(),
                new RandomPotionEvent(),
                new TrapFoodEvent(),
                new TimeSwitchEvent(),
                new BlockSwitchEvent(),
                new JebEvent(),
                new CreeperChargeEvent(),
                new ZombificationEvent(),
                new PiglinificationEvent(),
                new MooshroomificationEvent(),
                new MegalovaniaEvent(),
                new RespawnEvent(),
                new EnchantmentEvent(),
                new ItemGiveEvent(),
                new LightningEvent(),
                new BiomeSwitchEvent(),
                new TreeEvent(),
                new DropInventoryEvent(),
                new RidingEvent(),
                new FlingEvent(),
                new ObtainTargetEvent(),
                new SuperPickaxeEvent(),
                new AnvilDropEvent(),
                new DinnerboneEvent(),
                new BeeSwarmEvent(),
                new FreePetEvent()
        );

        Bukkit.getPluginManager().registerEvents(listener, ChaosPlugin.getInstance());
    }
    
    public void registerChaosEvents(ChaosEvent... events) {
        // The logged count is the number of arguments passed, not the number of new set entries.
        chaosEvents.addAll(Arrays.stream(events).toList());
        //debugging info
        Bukkit.getLogger().info("[ChaosPlugin] Registered " + events.length + " events!");
    }
    
    public void startChaos() {
        // Clears the old tasks and viewers before scheduling. Otherwise a second launch would
        // leave orphaned timers.
        stopChaos(); //a second launch replaces the running tasks, so that stopChaos still ends them
        // The first event fires one full interval after launch and then every interval, for
        // example every 300 ticks by default.
        eventTask = Bukkit.getScheduler().runTaskTimer(ChaosPlugin.getInstance(), this::executeNextEvent, timer, timer);
        barTask = Bukkit.getScheduler().runTaskTimer(ChaosPlugin.getInstance(), this::updateBar, 0, 1);
        // Draws the first event and resets barTimer, so the bar starts full and runs out exactly
        // when eventTask fires.
        setNextEvent(); //start!
        Bukkit.getOnlinePlayers().forEach(bossBar::addViewer);
    }
    
    public void stopChaos() {
        // Cancelled tasks stay referenced. isCancelled() on them is how changeTimer and the join
        // listener tell whether chaos is running.
        if (eventTask != null) eventTask.cancel();
        if (barTask != null) barTask.cancel();
        Bukkit.getOnlinePlayers().forEach(bossBar::removeViewer);
    }
    
    public void changeTimer(int timer) {
        // Converts seconds to ticks: 15 becomes 300 and 60 becomes 1200.
        this.timer = timer * 20L;
        // A running loop is restarted so the new period takes effect now. Otherwise the value is
        // used by the next startChaos.
        if (eventTask != null && !eventTask.isCancelled()) { //if chaos is already active, restart
            startChaos();
        }
    }
    
    private void executeNextEvent() {
        // nextEvent is null when the last roll beat every rarity. Skipping on an empty server also
        // keeps events that pick a random player away from an empty list.
        if (nextEvent == null || Bukkit.getOnlinePlayers().isEmpty()) {
            Bukkit.broadcast(Component.text("[Chaos] It seems you were lucky this time...").color(NamedTextColor.GREEN));
        }
        else {
            nextEvent.execute();
        }
        // A new event is drawn after every interval, including the empty ones, which restarts the
        // bar countdown.
        setNextEvent();
    }
    
    private void setNextEvent() {
        //calculate luck here
        float rarity = new Random().nextFloat();
        // Logs each roll at warning level.
        Bukkit.getLogger().warning(String.valueOf(rarity));
        List<ChaosEvent> validEvents = chaosEvents.stream().filter(c -> rarity <= c.getRarity()).toList();
        // Only happens when the roll is above every registered rarity. The bar then reads NONE and
        // the next interval broadcasts the lucky message.
        if (validEvents.isEmpty()) {
            bossBar.name(Component.text("Next Event: NONE"));
            barTimer = 0;
            nextEvent = null;
            return;
        }
        
        // Uniform choice among eligible events, so a rare event that passes the roll competes
        // equally with the common ones.
        nextEvent = validEvents.size() > 1 ? validEvents.get(new Random().nextInt(validEvents.size())) : validEvents.get(0);
        bossBar.name(Component.text("Next Event: " + nextEvent.getName()));
        // Resets the bar to full right away; updateBar recomputes it on the next tick.
        bossBar.progress(1f);
        barTimer = 0;
    }
    
    private void updateBar() {
        barTimer++; //changed every tick
        // Linear countdown. With timer 300 and barTimer 150, progress is 0.5. The clamp stops it
        // going negative if the bar ticks past the interval.
        float progress = 1f - (float) barTimer / timer;
        if (progress < 0f) progress = 0f;
        // Colour bands: above 0.5 is green, above 0.25 is yellow, anything lower is red. At
        // exactly 0.5 the bar is already yellow.
        bossBar.progress(progress);

        //change color
        if (bossBar.progress() > 0.5f)
            bossBar.color(BossBar.Color.GREEN);
        else if (bossBar.progress() > 0.25f)
            bossBar.color(BossBar.Color.YELLOW);
        else
            bossBar.color(BossBar.Color.RED);
    }
    
    /**
     * Called from onDisable, so reloading or stopping the server cancels both tasks and hides the
     * bar.
     */
    public void shutdown() { stopChaos(); }
}
