package com.priroto.mace.gui;

import com.priroto.mace.PrirotoMace;
import com.priroto.mace.particle.ParticleType;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Particle selection GUI showing all available particle types.
 * Displays with selected particle highlighted and border decorations.
 *
 * Features:
 * - 6 particle types (None, Red, Blue, Fire, Lightning, Blood)
 * - Visual selection indicator with enchant glow
 * - Gray border decoration around options
 * - Click to select and instantly apply
 */
public class ParticleGUI extends InventoryGUI {

    /** Main plugin instance for managers and config */
    private final PrirotoMace plugin;

    /**
     * Constructs a new ParticleGUI.
     * Initializes the inventory and sets up all particle selection buttons.
     *
     * @param plugin The main plugin instance
     */
    public ParticleGUI(PrirotoMace plugin) {
        this.plugin = plugin;
        setupButtons();
    }

    /**
     * Creates the particle selection inventory.
     * Uses the configured title, falling back to a default one.
     *
     * @return The configured inventory instance
     */
    @Override
    protected Inventory createInventory() {
        // A missing or empty configured title falls back to the fixed English title below.
        String title = plugin.getConfigManager().getMessageWithoutPrefix("particles.gui-title");
        if (title == null || title.isEmpty()) {
            title = "Select Particles";
        }
        // Size 27 means three rows of nine slots, numbered 0 to 26. The six options sit in the
        // middle row at slots 10 to 15.
        return Bukkit.createInventory(null, 27, title);
    }

    /**
     * Configures all particle selection buttons.
     * Maps each particle type to its slot position in the GUI.
     *
     * Slot Layout:
     * - Slot 10: NONE (Barrier)
     * - Slot 11: RED (Red Wool)
     * - Slot 12: BLUE (Blue Wool)
     * - Slot 13: FIRE (Flint and Steel)
     * - Slot 14: LIGHTNING (Stick)
     * - Slot 15: BLOOD (Redstone)
     */
    private void setupButtons() {
        // Each button's creator runs once per viewer, so the highlight reflects that player's own
        // selection.
        addButton(10, new InventoryButton()
                .creator(player -> createParticleItem(player, ParticleType.NONE, XMaterial.BARRIER.parseMaterial()))
                .consumer(event -> selectParticle((Player) event.getWhoClicked(), ParticleType.NONE))
        );

        addButton(11, new InventoryButton()
                .creator(player -> createParticleItem(player, ParticleType.RED, XMaterial.RED_WOOL.parseMaterial()))
                .consumer(event -> selectParticle((Player) event.getWhoClicked(), ParticleType.RED))
        );

        addButton(12, new InventoryButton()
                .creator(player -> createParticleItem(player, ParticleType.BLUE, XMaterial.BLUE_WOOL.parseMaterial()))
                .consumer(event -> selectParticle((Player) event.getWhoClicked(), ParticleType.BLUE))
        );

        addButton(13, new InventoryButton()
                .creator(player -> createParticleItem(player, ParticleType.FIRE, XMaterial.FLINT_AND_STEEL.parseMaterial()))
                .consumer(event -> selectParticle((Player) event.getWhoClicked(), ParticleType.FIRE))
        );

        addButton(14, new InventoryButton()
                .creator(player -> createParticleItem(player, ParticleType.LIGHTNING, XMaterial.STICK.parseMaterial()))
                .consumer(event -> selectParticle((Player) event.getWhoClicked(), ParticleType.LIGHTNING))
        );

        addButton(15, new InventoryButton()
                .creator(player -> createParticleItem(player, ParticleType.BLOOD, XMaterial.REDSTONE.parseMaterial()))
                .consumer(event -> selectParticle((Player) event.getWhoClicked(), ParticleType.BLOOD))
        );
    }

    /**
     * Decorates the GUI and fills decorative border.
     * Adds gray glass panes around particle options for visual appeal.
     *
     * @param player The player viewing the GUI
     */
    @Override
    public void decorate(Player player) {
        // The border slots never overlap the button slots 10 to 15, so nothing the border places
        // can cover an option.
        fillBorders();
        super.decorate(player);
    }

    /**
     * Fills the decorative border around particle options.
     * Places gray glass panes in every slot not used by a particle option.
     */
    private void fillBorders() {
        // parseItem can return null when this server version lacks the material, so the Bukkit
        // constant is used as a fallback.
        ItemStack border = XMaterial.GRAY_STAINED_GLASS_PANE.parseItem();
        if (border == null) {
            border = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        }
        ItemMeta meta = border.getItemMeta();
        if (meta != null) {
            // A single space as the name keeps the panes from showing the default item name on
            // hover.
            meta.setDisplayName(plugin.getConfigManager().colorize(" "));
            border.setItemMeta(meta);
        }

        // These are all 27 slots except 10 to 15, which makes 21 border slots: the whole top and
        // bottom rows plus columns 0, 7 and 8 of the middle row.
        int[] borderSlots = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26};
        for (int slot : borderSlots) {
            getInventory().setItem(slot, border);
        }
    }

    /**
     * Creates a particle selection item with appropriate lore and selection state.
     *
     * @param player The player viewing the item
     * @param type The particle type
     * @param material The material for the display item
     * @return Configured ItemStack with particle name, lore, and selection glow
     */
    private ItemStack createParticleItem(Player player, ParticleType type, Material material) {
        // parseMaterial can return null when the material is absent on this server version. Stone
        // stands in so an option is still shown.
        if (material == null) {
            material = Material.STONE;
        }

        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();

        // Without meta, such as for air, the plain item is returned with no name, lore or glow.
        if (meta == null) return item;

        boolean isSelected = plugin.getParticleManager().getParticle(player) == type;
        // NONE is always gray, even when selected. Otherwise the selected option is green bold and
        // the others yellow bold. For example, a selected RED becomes "&a&l" plus its name plus "
        // &7(Selected)".
        String prefix = type == ParticleType.NONE ? "&7" : (isSelected ? "&a&l" : "&e&l");
        String suffix = isSelected ? " &7(Selected)" : "";

        String displayName = plugin.getConfigManager().colorize(prefix + type.getDisplayName() + suffix);
        meta.setDisplayName(displayName);

        // Build context-sensitive lore based on selection state
        if (isSelected) {
            if (type == ParticleType.NONE) {
                meta.setLore(Arrays.asList(
                        plugin.getConfigManager().colorize("&a✓ Currently Selected"),
                        "",
                        plugin.getConfigManager().colorize("&7No custom particle effects."),
                        plugin.getConfigManager().colorize("&7Shows vanilla mace particles only."),
                        "",
                        plugin.getConfigManager().colorize("&8Particle: &fNONE")
                ));
            } else {
                meta.setLore(Arrays.asList(
                        plugin.getConfigManager().colorize("&a✓ Currently Selected"),
                        "",
                        plugin.getConfigManager().colorize("&7This is your active particle effect"),
                        plugin.getConfigManager().colorize("&7for mace attacks!"),
                        "",
                        plugin.getConfigManager().colorize("&eOVERPOWERED effects enabled!"),
                        "",
                        plugin.getConfigManager().colorize("&8Particle: &f" + type.name())
                ));
            }
            // Add enchantment glow to indicate selection
            meta.addEnchant(Enchantment.UNBREAKING, 1, true);
            // Unbreaking I, added past level limits by the true flag, only makes the item glow.
            // HIDE_ENCHANTS keeps it out of the tooltip.
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        } else {
            if (type == ParticleType.NONE) {
                meta.setLore(Arrays.asList(
                        plugin.getConfigManager().colorize("&7Click to remove custom particle effects"),
                        plugin.getConfigManager().colorize("&7and use vanilla mace particles."),
                        "",
                        plugin.getConfigManager().colorize("&8Particle: &fNONE")
                ));
            } else {
                meta.setLore(Arrays.asList(
                        plugin.getConfigManager().colorize("&7Click to select this particle effect"),
                        plugin.getConfigManager().colorize("&7for your mace attacks!"),
                        "",
                        plugin.getConfigManager().colorize("&eOVERPOWERED effects!"),
                        plugin.getConfigManager().colorize("&7Massive particles, loud sounds!"),
                        "",
                        plugin.getConfigManager().colorize("&8Particle: &f" + type.name())
                ));
            }
        }

        item.setItemMeta(meta);
        return item;
    }

    /**
     * Handles particle selection when a player clicks an option.
     * Updates their selected particle, sends confirmation message, plays sound, and closes GUI.
     *
     * @param player The player who clicked
     * @param type The particle type they selected
     */
    private void selectParticle(Player player, ParticleType type) {
        // The selection is stored before the message and sound, so it takes effect even if a later
        // step fails.
        plugin.getParticleManager().setParticle(player, type);

        String message;
        if (type == ParticleType.NONE) {
            message = plugin.getConfigManager().getMessage("particles.deselected");
        } else {
            // The placeholder gets the display name, while the lore uses the enum name.
            message = plugin.getConfigManager().getMessage("particles.selected")
                    .replace("{particle}", type.getDisplayName());
        }
        player.sendMessage(message);

        if (plugin.getConfigManager().isGuiClickSoundEnabled()) {
            XSound.matchXSound("ENTITY_PLAYER_LEVELUP").ifPresent(sound ->
                    sound.play(player, 1.0f, 1.5f)
            );
        }

        // The menu is closed rather than redrawn, so the new highlight only appears the next time
        // it is opened.
        player.closeInventory();
    }
}
