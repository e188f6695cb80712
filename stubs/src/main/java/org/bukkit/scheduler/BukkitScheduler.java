// Stand-in for the Paper server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs its tasks on ticks. */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    /** First runs delay ticks from now (the next tick for 0), then every period ticks; once where period is below 1. */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        // The plugin is ignored, unlike Paper, which rejects disabled plugins; period 0 runs once
        // here but every tick in Paper.
        BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    /** A task that throws is logged, and the others go on. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : List.copyOf(tasks)) {
            if (task.isCancelled() || task.nextRun > currentTick) continue;
            try {
                task.task.run();
            } catch (Throwable e) {
                Bukkit.getLogger().log(Level.WARNING, "A task threw an exception", e);
            }
            if (task.period > 0) task.nextRun = currentTick + task.period;
            else task.cancel();
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }
}
