// Stand-in for the Paper server.
package io.papermc.paper.util;

import org.bukkit.Bukkit;

public final class MCUtil {
    private MCUtil() {}

    /** Runs the task once, that many ticks from now. */
    public static void scheduleTask(int ticks, Runnable task) { Bukkit.getScheduler().runTaskTimer(null, task, ticks, 0); }
}
