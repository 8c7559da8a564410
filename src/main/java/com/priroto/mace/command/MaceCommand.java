package com.priroto.mace.command;

import com.priroto.mace.PrirotoMace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Executor and tab completer for the admin command /divinexismace.
 *
 * Subcommands:
 * - reload: rereads config.yml, messages.yml and data.yml
 * - cooldown &lt;seconds&gt;: sets and saves the mace cooldown
 *
 * Requires the divinexismace.admin permission.
 */
public class MaceCommand implements CommandExecutor, TabCompleter {

    /** Subcommands offered by tab completion */
    private static final List<String> SUBCOMMANDS = Arrays.asList("reload", "cooldown");

    /** Main plugin instance for reloading and configuration */
    private final PrirotoMace plugin;

    /**
     * Constructs a new MaceCommand.
     *
     * @param plugin The main plugin instance
     */
    public MaceCommand(PrirotoMace plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs a subcommand. Every reply comes from messages.yml.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("divinexismace.admin")) {
            sender.sendMessage(plugin.getConfigManager().getMessage("commands.no-permission"));
            return true;
        }

        String subcommand = args.length > 0 ? args[0].toLowerCase() : "";
        switch (subcommand) {
            case "reload":
                plugin.reload();
                sender.sendMessage(plugin.getConfigManager().getMessage("commands.reloaded"));
                break;
            case "cooldown":
                // A missing value is handled like any other that is not a whole number.
                setCooldown(sender, args.length > 1 ? args[1] : "");
                break;
            default:
                sender.sendMessage(plugin.getConfigManager().getMessage("commands.usage"));
        }
        return true;
    }

    /**
     * Sets the cooldown to a whole number of seconds, zero or more; anything else changes nothing.
     */
    private void setCooldown(CommandSender sender, String value) {
        int seconds;
        try {
            seconds = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            seconds = -1;
        }
        if (seconds < 0) {
            sender.sendMessage(plugin.getConfigManager().getMessage("commands.invalid-number"));
            return;
        }

        plugin.getConfigManager().setCooldownDuration(seconds);
        sender.sendMessage(plugin.getConfigManager().getMessage("commands.cooldown-set")
                .replace("{seconds}", String.valueOf(seconds)));
    }

    /**
     * Offers the subcommands that begin with the first argument typed, and nothing after it.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            for (String subcommand : SUBCOMMANDS) {
                if (subcommand.startsWith(args[0].toLowerCase())) {
                    completions.add(subcommand);
                }
            }
        }
        return completions;
    }
}
