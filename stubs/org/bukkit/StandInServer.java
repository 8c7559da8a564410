// Stand-in for the Paper server: runs the plug-in that plugin.yml names for one player next to one zombie.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    /** Everything the server has shown, a line each. */
    private final List<String> lines = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final Map<String, Object> permissionDefaults = new HashMap<>();
    private final Map<String, Command> commands = new LinkedHashMap<>();
    private final World world = new StandInWorld();
    private final StandInPlayer player = new StandInPlayer();
    private final Body zombie = new Body(new Location(world, 1, 64, 0), UUID.randomUUID());
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            show("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private final JavaPlugin plugin;
    private long tick;

    /** Loads the plug-in from the class path and enables it, with plugins/ under the given folder. */
    @SuppressWarnings("unchecked")
    public StandInServer(File folder) throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()
                .forEach(name -> commands.put(name, new Command()));
        ((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of()))
                .forEach((node, permission) -> permissionDefaults.put(node, permission.get("default")));
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(folder, "plugins/" + name), commands);
        // Calls onEnable directly, without the onLoad call that Bukkit makes before enabling a
        // plug-in.
        plugin.onEnable();
    }

    /** The console: reads lines from standard input until "stop" or its end, then stops. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            System.out.println("> " + line);
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                System.out.println("[error] " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
            }
        }
        server.stop();
    }

    /** Carries out one console line (see the README). */
    public void handle(String line) {
        String[] words = line.split(" ", -1);
        switch (words[0]) {
            case "console" -> dispatch(console, line.substring("console ".length()));
            case "tab" -> show("[tab] " + complete(line.substring("tab /".length())));
            case "hold" -> player.inventory.setItemInMainHand(new ItemStack(Material.valueOf(words[1])));
            case "hit" -> {
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, zombie);
                pluginManager.callEvent(event);
                show("[hit] " + (event.isCancelled() ? "cancelled" : "went through"));
            }
            case "click" -> {
                if (player.openInventory == null) {
                    throw new IllegalStateException("No inventory is open");
                }
                InventoryClickEvent event = new InventoryClickEvent(player, player.openInventory, Integer.parseInt(words[1]));
                pluginManager.callEvent(event);
                show("[click] slot " + words[1] + (event.isCancelled() ? " cancelled" : " went through"));
            }
            case "wait" -> advance(Integer.parseInt(words[1]));
            case "op", "deop" -> player.op = words[0].equals("op");
            case "perm" -> player.permissions.put(words[1], Boolean.parseBoolean(words[2]));
            case "quit" -> player.online = false;
            default -> {
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("Unknown console line: " + line);
                }
                dispatch(player, line.substring(1));
            }
        }
    }

    /** Disables the plug-in. */
    public void stop() {
        // Only calls onDisable; Bukkit also cancels the plug-in's tasks and unregisters its
        // listeners.
        plugin.onDisable();
    }

    private void dispatch(CommandSender sender, String text) {
        String[] words = text.split(" ", -1);
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        // The boolean from onCommand is ignored and no plugin.yml permission is checked, where
        // Bukkit checks that permission first and sends the command's usage on false.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private List<String> complete(String text) {
        String[] words = text.split(" ", -1);
        Command command = commands.get(words[0]);
        if (command == null || command.getTabCompleter() == null) {
            return List.of();
        }
        return command.getTabCompleter().onTabComplete(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Moves the clock on by that many ticks, running the tasks due at each. */
    public void advance(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Time moves only through advance; Bukkit ticks on its own, twenty times a second.
            tick++;
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                task.tick(tick);
            }
            tasks.removeIf(BukkitRunnable::isCancelled);
        }
    }

    public long getTick() {
        return tick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    public List<String> getLines() {
        return lines;
    }

    /** Prints a line of what the server shows and keeps it. */
    public static void show(String line) {
        System.out.println(line);
        ((StandInServer) Bukkit.getServer()).lines.add(line);
    }

    @Override
    public String getBukkitVersion() {
        return "1.21.4-R0.1-SNAPSHOT";
    }

    @Override
    public String getVersion() {
        return "StandIn (MC: 1.21.4)";
    }

    @Override
    public Player getPlayer(UUID id) {
        // Only the one player can be found; Bukkit looks up every online player.
        return player.online && player.getUniqueId().equals(id) ? player : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored, where Bukkit makes it the inventory's holder.
        return new Inventory(size, title);
    }

    private class StandInWorld implements World {
        @Override
        public List<Player> getPlayers() {
            return player.online ? List.of(player) : List.of();
        }

        @Override
        public void spawnParticle(Particle particle, Location location, int count,
                                  double offsetX, double offsetY, double offsetZ, double extra) {
            spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra, null);
        }

        @Override
        public <T> void spawnParticle(Particle particle, Location location, int count,
                                      double offsetX, double offsetY, double offsetZ, double extra, T data) {
            // Any data is printed, where Bukkit throws if it does not fit the particle's data
            // type.
            show("[particle] " + particle + " count " + count + " offset " + offsetX + " " + offsetY + " " + offsetZ
                    + " speed " + extra + (data == null ? "" : " data " + data) + " at " + location);
        }
    }

    private static class Body implements LivingEntity {
        private final Location location;
        private final UUID id;

        Body(Location location, UUID id) {
            this.location = location;
            this.id = id;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public Location getEyeLocation() {
            // Every body, the zombie included, gets a player's standing eye height of 1.62, where
            // Bukkit uses each entity's own.
            return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ());
        }

        @Override
        public UUID getUniqueId() {
            return id;
        }
    }

    private class StandInPlayer extends Body implements Player {
        private final PlayerInventory inventory = new PlayerInventory();
        private final Map<Material, Long> cooldownEnds = new EnumMap<>(Material.class);
        private final Map<String, Boolean> permissions = new HashMap<>();
        private Inventory openInventory;
        private boolean op;
        private boolean online = true;

        StandInPlayer() {
            super(new Location(world, 0, 64, 0), UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes()));
        }

        /** A permission set for the player, else its plugin.yml default; undeclared ones are for operators. */
        @Override
        public boolean hasPermission(String name) {
            if (permissions.containsKey(name)) {
                return permissions.get(name);
            }
            return switch (String.valueOf(permissionDefaults.getOrDefault(name, "op"))) {
                case "true" -> true;
                case "op" -> op;
                case "not op" -> !op;
                default -> false;
            };
        }

        @Override
        public void sendMessage(String message) {
            show("[chat] " + message);
        }

        @Override
        public void sendActionBar(String message) {
            show("[action bar] " + message);
        }

        @Override
        public PlayerInventory getInventory() {
            return inventory;
        }

        @Override
        public boolean hasCooldown(Material material) {
            return getCooldown(material) > 0;
        }

        @Override
        public int getCooldown(Material material) {
            return (int) Math.max(0, cooldownEnds.getOrDefault(material, 0L) - tick);
        }

        @Override
        public void setCooldown(Material material, int ticks) {
            cooldownEnds.put(material, tick + ticks);
        }

        @Override
        public boolean isOnline() {
            return online;
        }

        @Override
        public void openInventory(Inventory inventory) {
            closeInventory();
            pluginManager.callEvent(new InventoryOpenEvent(this, inventory));
            openInventory = inventory;
            show("[open] " + inventory);
        }

        @Override
        public void closeInventory() {
            if (openInventory != null) {
                pluginManager.callEvent(new InventoryCloseEvent(this, openInventory));
                show("[close] " + openInventory.getTitle());
                openInventory = null;
            }
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            show("[sound] " + sound + " volume " + volume + " pitch " + pitch + " at " + location);
        }
    }
}
