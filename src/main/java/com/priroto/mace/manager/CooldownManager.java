/*
 * Shows a player's remaining mace cooldown in the action bar by running a task every 20 ticks,
 * starting at once. Each run reads the live cooldown from the player. The task cancels itself when
 * the player goes offline or the cooldown has ended, and sends the ready message once on that last
 * run.
 */
package com.priroto.mace.manager;

import com.priroto.mace.PrirotoMace;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CooldownManager {
    private final PrirotoMace plugin;

    public CooldownManager(PrirotoMace plugin) {
        this.plugin = plugin;
    }

    public void startCooldownDisplay(Player player, int durationSeconds) {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!player.isOnline()) {
                    cancel();
                    return;
                }

                if (!player.hasCooldown(Material.MACE)) {
                    String readyMessage = plugin.getConfigManager().getMessage("cooldown.ready");
                    player.sendActionBar(readyMessage);
                    cancel();
                    return;
                }

                int cooldownTicks = player.getCooldown(Material.MACE);
                // Rounds partial seconds up: 25 ticks gives 1.25 and shows 2, while 20 ticks shows
                // 1, so 0 is not shown while a cooldown remains.
                int remainingSeconds = (int) Math.ceil(cooldownTicks / 20.0);
                String cooldownMessage = plugin.getConfigManager().getMessage("cooldown.active")
                        .replace("{time}", String.valueOf(remainingSeconds));
                player.sendActionBar(cooldownMessage);
            }
        }.runTaskTimer(plugin, 0L, 20L); // 1 second interval
    }
}
