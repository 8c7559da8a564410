// Stand-in for the Paper server API: a task on the stand-in server's tick clock.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long nextTick;
    private long period;
    private boolean cancelled;

    /** First runs after delay ticks, at least one, then every period ticks until cancelled. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        StandInServer server = (StandInServer) Bukkit.getServer();
        nextTick = server.getTick() + Math.max(1, delay);
        this.period = period;
        server.schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Runs the task when it is due at this tick. */
    public void tick(long tick) {
        if (!cancelled && tick >= nextTick) {
            nextTick += period;
            run();
        }
    }
}
