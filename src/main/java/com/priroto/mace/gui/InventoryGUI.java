package com.priroto.mace.gui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;

/**
 * Base class for menus built from buttons placed in inventory slots.
 * Subclasses supply the inventory and add their buttons; clicks never move items.
 */
public abstract class InventoryGUI implements InventoryHandler {

    /** The menu's inventory, created on first use */
    private Inventory inventory;

    /** Buttons by slot number */
    private final Map<Integer, InventoryButton> buttonMap = new HashMap<>();

    /**
     * Creates the inventory that backs this menu.
     *
     * @return A new inventory
     */
    protected abstract Inventory createInventory();

    /**
     * Gets the menu's inventory, creating it on first use.
     *
     * @return The inventory of this menu
     */
    public Inventory getInventory() {
        // Not created in the constructor: subclasses assign the fields that createInventory reads
        // only after this class's constructor has run.
        if (inventory == null) {
            inventory = createInventory();
        }
        return inventory;
    }

    /**
     * Places a button in a slot.
     *
     * @param slot The slot number
     * @param button The button to place
     */
    public void addButton(int slot, InventoryButton button) {
        buttonMap.put(slot, button);
    }

    /**
     * Fills every button slot with the item its creator makes for this viewer.
     *
     * @param player The player viewing the menu
     */
    public void decorate(Player player) {
        buttonMap.forEach((slot, button) -> getInventory().setItem(slot, button.getIconCreator().apply(player)));
    }

    @Override
    public void onClick(InventoryClickEvent event) {
        // Cancelled first, so no item can be taken out of the menu or put into it.
        event.setCancelled(true);
        // Raw slots below the menu's size are the menu's own; higher ones are the player's inventory.
        InventoryButton button = buttonMap.get(event.getRawSlot());
        if (button != null && button.getEventConsumer() != null) {
            button.getEventConsumer().accept(event);
        }
    }

    @Override
    public void onOpen(InventoryOpenEvent event) {
        decorate((Player) event.getPlayer());
    }

    @Override
    public void onClose(InventoryCloseEvent event) {
    }
}
