package com.priroto.mace.command;

import com.priroto.mace.PrirotoMace;
import com.priroto.mace.gui.ParticleGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for /divinexismace-particles, which opens the particle selection menu.
 */
public class ParticlesCommand implements CommandExecutor {

    /** Main plugin instance for managers and messages */
    private final PrirotoMace plugin;

    /**
     * Constructs a new ParticlesCommand.
     *
     * @param plugin The main plugin instance
     */
    public ParticlesCommand(PrirotoMace plugin) {
        this.plugin = plugin;
    }

    /**
     * Opens a new ParticleGUI for the player. The console has no inventory, so it is refused.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.getConfigManager().getMessage("commands.player-only"));
            return true;
        }

        plugin.getGuiManager().openGUI(new ParticleGUI(plugin), (Player) sender);
        return true;
    }
}
