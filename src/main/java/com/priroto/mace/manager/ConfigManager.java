/*
 * Loads chat messages from messages.yml in the plugin data folder, and reads cooldown, particle
 * and sound settings from the plugin's main config, each with a fallback default. The constructor
 * loads messages once, and reload rereads the file and replaces the held configuration. Both
 * message getters translate '&' color codes, and getMessage also puts the configured prefix in
 * front.
 */
package com.priroto.mace.manager;

import com.priroto.mace.PrirotoMace;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
    private final PrirotoMace plugin;
    private FileConfiguration messagesConfig;

    public ConfigManager(PrirotoMace plugin) {
        this.plugin = plugin;
        loadMessages();
    }

    /**
     * Copies the bundled messages.yml only when no file exists yet, with replace set to false, so
     * a server owner's edits survive; the file is then parsed fresh on every call.
     */
    private void loadMessages() {
        File messagesFile = new File(plugin.getDataFolder(), "messages.yml");
        if (!messagesFile.exists()) {
            plugin.saveResource("messages.yml", false);
        }
        messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
    }

    public void reload() {
        loadMessages();
    }

    /**
     * A missing path gives an empty message, so the result is the colorized prefix alone; for
     * example prefix "&7[Mace] " and message "&aReady" become one string with both codes
     * translated.
     */
    public String getMessage(String path) {
        String message = messagesConfig.getString(path, "");
        String prefix = messagesConfig.getString("prefix", "");
        return colorize(prefix + message);
    }

    public String getMessageWithoutPrefix(String path) {
        String message = messagesConfig.getString(path, "");
        return colorize(message);
    }

    public String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public int getCooldownDuration() {
        return plugin.getConfig().getInt("cooldown.duration", 10);
    }

    /**
     * Writes the value and saves the main config to disk at once, so the change lasts after a
     * restart.
     */
    public void setCooldownDuration(int seconds) {
        plugin.getConfig().set("cooldown.duration", seconds);
        plugin.saveConfig();
    }

    public boolean isCooldownEnabled() {
        return plugin.getConfig().getBoolean("cooldown.enabled", true);
    }

    public boolean areParticlesEnabled() {
        return plugin.getConfig().getBoolean("particles.enabled", true);
    }

    public int getParticleDensity() {
        return plugin.getConfig().getInt("particles.density", 20);
    }

    public double getParticleSpread() {
        return plugin.getConfig().getDouble("particles.spread", 1.5);
    }

    public boolean isHitSoundEnabled() {
        return plugin.getConfig().getBoolean("sounds.hit-sound", true);
    }

    public boolean isCooldownSoundEnabled() {
        return plugin.getConfig().getBoolean("sounds.cooldown-sound", true);
    }

    public boolean isGuiClickSoundEnabled() {
        return plugin.getConfig().getBoolean("sounds.gui-click-sound", true);
    }
}
