/*
 * Defines the hit effects a player can pick, each constant overriding play to burst layered
 * particles and sounds at a location. Particle counts are multiples of the given density and the
 * random offsets are multiples of the spread, though a few layers use fixed counts. Particles and
 * sounds are looked up by name through XParticle and XSound, which return Optional values, so any
 * name the running server lacks is skipped instead of failing. Each constant also carries a
 * display name and a particle name exposed through getters.
 */
package com.priroto.mace.particle;

import com.cryptomorin.xseries.XSound;
import com.cryptomorin.xseries.particles.XParticle;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;

public enum ParticleType {
    /**
     * Spawns and plays nothing, whatever the density or spread.
     */
    NONE("Default Vanilla", "NONE") {
        @Override
        public void play(Location location, int density, double spread) {}
    },
    RED("Red Dust Explosion", "REDSTONE") {
        @Override
        @SuppressWarnings("deprecation")
        public void play(Location location, int density, double spread) {
            // Three shrinking dust layers: with density 20 and spread 1.5 this gives 60 red at
            // size 2.5 over offsets of 2.25, 40 maroon at 2.0 over 1.5, and 20 orange at 1.2 over
            // 1.2. DUST takes DustOptions as its data argument to set color and size.
            XParticle.of("DUST").ifPresent(xParticle -> {
                Particle.DustOptions dustOptions = new Particle.DustOptions(Color.RED, 2.5f);
                // The arguments after the location are the count, the x, y and z offsets, and the
                // extra value, which for most particles acts as speed.
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 3, spread * 1.5, spread * 1.5, spread * 1.5, 0.1, dustOptions);

                dustOptions = new Particle.DustOptions(Color.MAROON, 2.0f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 2, spread, spread, spread, 0.1, dustOptions);

                dustOptions = new Particle.DustOptions(Color.ORANGE, 1.2f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density, spread * 0.8, spread * 0.8, spread * 0.8, 0.1, dustOptions);
            });

            XParticle.of("CRIT").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 2, spread, spread, spread, 0.5));

            // Uses a fixed count of 5, so density does not change it and it still appears when
            // density is 0.
            XParticle.of("EXPLOSION").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, 5, spread, spread, spread, 0.1));

            // A single gust emitter with zero offsets and zero extra, placed exactly at the
            // location.
            XParticle.of("GUST_EMITTER_LARGE").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, 1, 0.0, 0.0, 0.0, 0.0));

            // The arguments are volume then pitch; at pitches 0.8, 1.2 and 0.5 the three sounds
            // span low to high.
            XSound.matchXSound("ENTITY_GENERIC_EXPLODE").ifPresent(xSound ->
                    xSound.play(location, 1.5f, 0.8f));

            XSound.matchXSound("ENTITY_DRAGON_FIREBALL_EXPLODE").ifPresent(xSound ->
                    xSound.play(location, 1.2f, 1.2f));

            XSound.matchXSound("ENTITY_ZOMBIE_ATTACK_IRON_DOOR").ifPresent(xSound ->
                    xSound.play(location, 1.0f, 0.5f));
        }
    },
    BLUE("Blue Mystic Energy", "SOUL_FIRE_FLAME") {
        @Override
        public void play(Location location, int density, double spread) {
            // Soul flames are the biggest layer here, four times density over 1.5 times spread; at
            // defaults that is 80 flames over offsets of 2.25.
            XParticle.of("SOUL_FIRE_FLAME").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 4, spread * 1.5, spread * 1.5, spread * 1.5, 0.2));

            XParticle.of("DUST").ifPresent(xParticle -> {
                Particle.DustOptions dustOptions = new Particle.DustOptions(Color.BLUE, 2.0f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 2, spread * 1.2, spread * 1.2, spread * 1.2, 0.1, dustOptions);

                dustOptions = new Particle.DustOptions(Color.AQUA, 1.5f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 2, spread, spread, spread, 0.1, dustOptions);
            });

            // Enchant glyphs use the widest offsets in this effect, twice the spread, and a high
            // extra of 0.5.
            XParticle.of("ENCHANT").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 3, spread * 2.0, spread * 2.0, spread * 2.0, 0.5));

            XParticle.of("PORTAL").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 2, spread, spread, spread, 0.3));

            // Pitches rise across the three sounds, 0.7, 1.4 and 1.8, while volume falls from 1.5
            // to 1.0.
            XSound.matchXSound("BLOCK_ENCHANTMENT_TABLE_USE").ifPresent(xSound ->
                    xSound.play(location, 1.5f, 0.7f));

            XSound.matchXSound("ENTITY_EVOKER_CAST_SPELL").ifPresent(xSound ->
                    xSound.play(location, 1.2f, 1.4f));

            XSound.matchXSound("BLOCK_BEACON_POWER_SELECT").ifPresent(xSound ->
                    xSound.play(location, 1.0f, 1.8f));
        }
    },
    FIRE("Inferno Blast", "FLAME") {
        @Override
        public void play(Location location, int density, double spread) {
            // Flames are the biggest layer here, five times density over twice the spread: 100
            // flames over offsets of 3.0 at defaults.
            XParticle.of("FLAME").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 5, spread * 2.0, spread * 2.0, spread * 2.0, 0.2));

            XParticle.of("SOUL_FIRE_FLAME").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 2, spread, spread, spread, 0.1));

            XParticle.of("LAVA").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density, spread, spread, spread, 0.1));

            XParticle.of("DRIPPING_LAVA").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density, spread, spread, spread, 0.1));

            XParticle.of("LARGE_SMOKE").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 2, spread * 1.5, spread * 1.5, spread * 1.5, 0.05));

            // Only 3 explosions at a fixed count, fewer than RED's 5, and they are not scaled by
            // density.
            XParticle.of("EXPLOSION").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, 3, spread, spread, spread, 0.1));

            XSound.matchXSound("ITEM_FIRECHARGE_USE").ifPresent(xSound ->
                    xSound.play(location, 1.2f, 0.8f));

            XSound.matchXSound("ENTITY_BLAZE_SHOOT").ifPresent(xSound ->
                    xSound.play(location, 1.0f, 1.1f));

            XSound.matchXSound("BLOCK_LAVA_POP").ifPresent(xSound ->
                    xSound.play(location, 1.5f, 1.0f));

            // The same explode sound RED uses, here quieter at 0.8 and higher-pitched at 1.5.
            XSound.matchXSound("ENTITY_GENERIC_EXPLODE").ifPresent(xSound ->
                    xSound.play(location, 0.8f, 1.5f));
        }
    },
    LIGHTNING("Thunder Strike", "ELECTRIC_SPARK") {
        @Override
        @SuppressWarnings("deprecation")
        public void play(Location location, int density, double spread) {
            // The vertical offset is six times the horizontal one, so the sparks form a tall
            // column: at defaults 120 sparks within 0.75 sideways and 4.5 up or down.
            XParticle.of("ELECTRIC_SPARK").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 6, spread * 0.5, spread * 3.0, spread * 0.5, 0.5));

            // The dust layers keep the vertical stretch, with yellow's y offset twice its x and z
            // and white's three times.
            XParticle.of("DUST").ifPresent(xParticle -> {
                Particle.DustOptions dustOptions = new Particle.DustOptions(Color.YELLOW, 2.0f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 3, spread, spread * 2.0, spread, 0.1, dustOptions);

                dustOptions = new Particle.DustOptions(Color.WHITE, 1.5f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 2, spread * 0.5, spread * 1.5, spread * 0.5, 0.1, dustOptions);
            });

            XParticle.of("END_ROD").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 2, spread * 0.5, spread * 2.0, spread * 0.5, 0.2));

            XParticle.of("FIREWORK").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density * 2, spread, spread, spread, 0.3));

            XSound.matchXSound("ENTITY_LIGHTNING_BOLT_IMPACT").ifPresent(xSound ->
                    xSound.play(location, 1.5f, 1.2f));

            XSound.matchXSound("ENTITY_LIGHTNING_BOLT_THUNDER").ifPresent(xSound ->
                    xSound.play(location, 1.2f, 0.8f));

            XSound.matchXSound("BLOCK_ANVIL_LAND").ifPresent(xSound ->
                    xSound.play(location, 0.5f, 2.0f));
        }
    },
    BLOOD("Blood Massacre", "DUST") {
        @Override
        @SuppressWarnings("deprecation")
        public void play(Location location, int density, double spread) {
            // Deep red built from RGB 139, 0, 0 at size 3.0, the largest dust size in any effect,
            // at four times density.
            XParticle.of("DUST").ifPresent(xParticle -> {
                Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(139, 0, 0), 3.0f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 4, spread * 1.5, spread * 1.2, spread * 1.5, 0.1, dustOptions);
            });

            // A second lookup of the same DUST particle; the 80, 0, 0 layer uses half the spread
            // vertically and 1.2 times the spread sideways, so it spreads flat.
            XParticle.of("DUST").ifPresent(xParticle -> {
                Particle.DustOptions dustOptions = new Particle.DustOptions(Color.RED, 2.0f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 3, spread, spread, spread, 0.1, dustOptions);

                dustOptions = new Particle.DustOptions(Color.fromRGB(80, 0, 0), 2.5f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 2, spread * 1.2, spread * 0.5, spread * 1.2, 0.1, dustOptions);
            });

            // DUST_COLOR_TRANSITION takes a DustTransition as its data, here fading each particle
            // from red to black at size 2.0.
            XParticle.of("DUST_COLOR_TRANSITION").ifPresent(xParticle -> {
                Particle.DustTransition transition = new Particle.DustTransition(Color.RED, Color.BLACK, 2.0f);
                location.getWorld().spawnParticle(
                        xParticle.get(), location, density * 2, spread, spread, spread, 0.1, transition);
            });

            XParticle.of("DAMAGE_INDICATOR").ifPresent(xParticle ->
                    location.getWorld().spawnParticle(
                            xParticle.get(), location, density, spread, spread, spread, 0.5));

            // All four pitches are at or below 0.6, which gives this effect's sounds a low, heavy
            // tone.
            XSound.matchXSound("ENTITY_PLAYER_HURT").ifPresent(xSound ->
                    xSound.play(location, 1.2f, 0.6f));

            XSound.matchXSound("ENTITY_PLAYER_HURT_DROWN").ifPresent(xSound ->
                    xSound.play(location, 1.0f, 0.5f));

            XSound.matchXSound("BLOCK_HONEY_BLOCK_BREAK").ifPresent(xSound ->
                    xSound.play(location, 1.5f, 0.4f));

            XSound.matchXSound("BLOCK_SLIME_BLOCK_BREAK").ifPresent(xSound ->
                    xSound.play(location, 1.2f, 0.5f));
        }
    };

    /**
     * Human-readable label set per constant and returned by getDisplayName.
     */
    private final String displayName;
    /**
     * Name string set per constant and returned by getParticleName.
     */
    private final String particleName;

    ParticleType(String displayName, String particleName) {
        this.displayName = displayName;
        this.particleName = particleName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getParticleName() {
        return particleName;
    }

    /**
     * The location must have a loaded world, since every non-empty effect calls getWorld on it.
     * Density 0 zeroes every scaled layer, but the fixed-count explosions and the gust still spawn
     * and the sounds still play; spread 0 sets every offset to zero.
     */
    public abstract void play(Location location, int density, double spread);
}
