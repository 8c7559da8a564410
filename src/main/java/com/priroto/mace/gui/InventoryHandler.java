package com.priroto.mace.gui;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;

/**
 * Interface for handling inventory events in GUIs.
 * Provides methods to handle click, open, and close events for custom inventories.
 */
public interface InventoryHandler {

    /**
     * Called when a player clicks on a button in the inventory.
     * Implementations should handle the click event and execute appropriate actions.
     *
     * @param event The inventory click event
     */
    void onClick(InventoryClickEvent event);

    /**
     * Called when a player opens the inventory.
     * Can be used for initialization or logging purposes.
     *
     * @param event The inventory open event
     */
    void onOpen(InventoryOpenEvent event);

    /**
     * Called when a player closes the inventory.
     * Can be used for cleanup or state saving.
     *
     * @param event The inventory close event
     */
    void onClose(InventoryCloseEvent event);
}
