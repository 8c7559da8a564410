package com.priroto.mace;

import com.priroto.mace.command.MaceCommand;
import com.priroto.mace.command.ParticlesCommand;
import com.priroto.mace.gui.GUIListener;
import com.priroto.mace.gui.GUIManager;
import com.priroto.mace.listener.MaceListener;
import com.priroto.mace.manager.ConfigManager;
import com.priroto.mace.manager.CooldownManager;
import com.priroto.mace.manager.ParticleManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class that handles initialization, configuration, command registration,
 * and listener setup for the PrirotoMace plugin.
 *
 * Singleton pattern is used to provide global access to plugin instance and managers.
 */
public class PrirotoMace extends JavaPlugin {

    /** Singleton instance of the plugin */
    private static PrirotoMace instance;

    /** Manager for cooldown display system */
    private CooldownManager cooldownManager;

    /** Manager for particle effect system */
    private ParticleManager particleManager;

    /** Manager for configuration and language files */
    private ConfigManager configManager;

    /** Manager for GUI interfaces */
    private GUIManager guiManager;

    /**
     * Called when the plugin is enabled.
     * Initializes all managers, creates default configs, registers commands and listeners.
     */
    @Override
    public void onEnable() {
        // Assigned before any manager is built, so code reaching getInstance() during the steps
        // below already sees this plugin.
        instance = this;

        // Create default configuration files
        saveDefaultConfig();
        // With replace set to false, existing copies on disk are kept and only missing files are
        // written from the jar.
        saveResource("messages.yml", false);
        saveResource("data.yml", false);

        // Initialize all managers
        configManager = new ConfigManager(this);
        cooldownManager = new CooldownManager(this);
        particleManager = new ParticleManager(this);
        guiManager = new GUIManager();

        // Register commands and listeners
        registerCommands();
        // Runs after guiManager is assigned, because GUIListener is handed that reference once and
        // keeps it.
        registerListeners();

        getLogger().info("PrirotoMace has been enabled!");
    }

    /**
     * Called when the plugin is disabled.
     * Saves particle data to disk for persistence.
     */
    @Override
    public void onDisable() {
        // onDisable can also run after an onEnable that stopped before this manager was built, so
        // the field may still be null.
        if (particleManager != null) {
            particleManager.saveData();
        }
        getLogger().info("PrirotoMace has been disabled!");
    }

    /**
     * Registers plugin commands and their tab completers.
     * Binds command executors to their respective handler classes.
     */
    private void registerCommands() {
        MaceCommand maceCommand = new MaceCommand(this);
        // Both command names must be declared in plugin.yml, because getCommand returns null for
        // an undeclared name.
        getCommand("divinexismace").setExecutor(maceCommand);
        getCommand("divinexismace").setTabCompleter(maceCommand);

        // This command gets only an executor, so it offers no tab completion.
        getCommand("divinexismace-particles").setExecutor(new ParticlesCommand(this));
    }

    /**
     * Registers event listeners for mace interactions and GUI clicks.
     */
    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new MaceListener(this), this);
        Bukkit.getPluginManager().registerEvents(new GUIListener(guiManager), this);
    }

    /**
     * Reloads the plugin configuration, the config manager and the stored particle data.
     */
    public void reload() {
        // Bukkit's config is reread before the config manager reloads, and particle selections are
        // then reloaded from disk.
        reloadConfig();
        configManager.reload();
        particleManager.loadData();
    }

    /**
     * Gets the singleton instance of the plugin.
     *
     * @return The PrirotoMace plugin instance
     */
    public static PrirotoMace getInstance() {
        // Null until onEnable has run.
        return instance;
    }

    /**
     * Gets the cooldown manager instance.
     *
     * @return The CooldownManager
     */
    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }

    /**
     * Gets the particle manager instance.
     *
     * @return The ParticleManager
     */
    public ParticleManager getParticleManager() {
        return particleManager;
    }

    /**
     * Gets the configuration manager instance.
     *
     * @return The ConfigManager
     */
    public ConfigManager getConfigManager() {
        return configManager;
    }

    /**
     * Gets the GUI manager instance.
     *
     * @return The GUIManager
     */
    public GUIManager getGuiManager() {
        return guiManager;
    }
}
