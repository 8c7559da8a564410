package com.priroto.mace.listener;

import com.priroto.mace.PrirotoMace;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listener that handles mace attack events, cooldowns, and particle effects.
 *
 * Features:
 * - Cooldown enforcement on mace usage
 * - Action bar countdown display
 * - Particle effect triggering
 * - Sound effects for hits and cooldowns
 */
public class MaceListener implements Listener {

    /** Main plugin instance for accessing managers */
    private final PrirotoMace plugin;

    /**
     * Constructs a new MaceListener.
     *
     * @param plugin The main plugin instance
     */
    public MaceListener(PrirotoMace plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles entity damage events to detect and process mace attacks.
     *
     * This method:
     * 1. Verifies the damager is a player with proper permissions
     * 2. Checks if they're holding a mace
     * 3. Handles vanilla behavior if cooldown system is disabled
     * 4. Enforces cooldowns with action bar countdown
     * 5. Plays appropriate sounds (hit or cooldown)
     * 6. Triggers particle effects on successful attacks
     *
     * Only works on players with divinexismace.use permission.
     *
     * @param event The entity damage by entity event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onMaceHit(EntityDamageByEntityEvent event) {
        // Projectile hits report the projectile as damager, so only direct melee hits get past
        // this check.
        if (!(event.getDamager() instanceof Player)) return;

        Player attacker = (Player) event.getDamager();

        if (!attacker.hasPermission("divinexismace.use")) return;

        ItemStack item = attacker.getInventory().getItemInMainHand();
        // Only the main hand counts. A mace held in the off hand is ignored.
        if (item.getType() != Material.MACE) return;

        // If cooldown system is disabled, allow vanilla behavior but play particles
        if (!plugin.getConfigManager().isCooldownEnabled()) {
            // With cooldowns off, no item cooldown is set, so every mace hit plays particles.
            plugin.getParticleManager().playParticleEffect(attacker, event.getEntity().getLocation());
            return;
        }

        // Check if player is on cooldown
        if (attacker.hasCooldown(Material.MACE)) {
            // Cancelling drops the damage entirely. A blocked hit neither resets nor extends the
            // running cooldown.
            event.setCancelled(true);

            int remainingTicks = attacker.getCooldown(Material.MACE);
            // Ticks are rounded up to whole seconds at 20 ticks per second, so 21 ticks shows 2
            // and 1 tick shows 1, never 0 while a cooldown remains.
            int remainingSeconds = (int) Math.ceil(remainingTicks / 20.0);

            String message = plugin.getConfigManager().getMessage("cooldown.active")
                    .replace("{time}", String.valueOf(remainingSeconds));
            attacker.sendActionBar(message);

            if (plugin.getConfigManager().isCooldownSoundEnabled()) {
                XSound.matchXSound("BLOCK_NOTE_BLOCK_BASS").ifPresent(sound ->
                        sound.play(attacker, 0.5f, 0.5f)
                );
            }

            return;
        }

        // Enforce cooldown
        int duration = plugin.getConfigManager().getCooldownDuration();
        // Configured seconds become ticks at 20 per second, so 3 becomes 60. A duration of 0 sets
        // no effective cooldown.
        int ticks = duration * 20;

        // Set cooldown on mace
        attacker.setCooldown(Material.MACE, ticks);

        // Start cooldown display
        plugin.getCooldownManager().startCooldownDisplay(attacker, duration);

        // Play particle effect
        plugin.getParticleManager().playParticleEffect(attacker, event.getEntity().getLocation());

        // Play hit sound if enabled
        if (plugin.getConfigManager().isHitSoundEnabled()) {
            XSound.matchXSound("ENTITY_PLAYER_ATTACK_STRONG").ifPresent(sound ->
                    sound.play(attacker, 1.0f, 1.0f)
            );
        }
    }
}
