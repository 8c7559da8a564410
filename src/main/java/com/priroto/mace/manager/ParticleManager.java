package com.priroto.mace.manager;

import com.priroto.mace.PrirotoMace;
import com.priroto.mace.particle.ParticleType;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps each player's selected hit effect, stored by UUID in data.yml, and plays it on mace hits.
 */
public class ParticleManager {
    private final PrirotoMace plugin;
    private final File dataFile;
    private final Map<UUID, ParticleType> selections = new HashMap<>();

    public ParticleManager(PrirotoMace plugin) {
        this.plugin = plugin;
        this.dataFile = new File(plugin.getDataFolder(), "data.yml");
        loadData();
    }

    /**
     * A player who has never chosen gets NONE.
     */
    public ParticleType getParticle(Player player) {
        return selections.getOrDefault(player.getUniqueId(), ParticleType.NONE);
    }

    /**
     * Writes data.yml at once, so that a reload, which rereads the file, keeps the choice.
     */
    public void setParticle(Player player, ParticleType type) {
        selections.put(player.getUniqueId(), type);
        saveData();
    }

    /**
     * Replaces the selections in memory with those in data.yml, one UUID key per player.
     */
    public void loadData() {
        selections.clear();
        FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile);
        for (String key : data.getKeys(false)) {
            selections.put(UUID.fromString(key), ParticleType.valueOf(data.getString(key, "NONE")));
        }
    }

    public void saveData() {
        FileConfiguration data = new YamlConfiguration();
        selections.forEach((uuid, type) -> data.set(uuid.toString(), type.name()));
        try {
            data.save(dataFile);
        } catch (IOException e) {
            plugin.getLogger().severe("Could not save data.yml: " + e.getMessage());
        }
    }

    /**
     * Plays the player's effect at the location with the configured density and spread, unless
     * particles are switched off.
     */
    public void playParticleEffect(Player player, Location location) {
        ConfigManager config = plugin.getConfigManager();
        if (!config.areParticlesEnabled()) return;

        getParticle(player).play(location, config.getParticleDensity(), config.getParticleSpread());
    }
}
