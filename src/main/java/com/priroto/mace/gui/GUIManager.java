package com.priroto.mace.gui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;

/**
 * Keeps track of the open menus and hands each inventory event to the menu it belongs to.
 */
public class GUIManager {

    /** Handlers of the open menus, by their inventory */
    private final Map<Inventory, InventoryHandler> activeInventories = new HashMap<>();

    /**
     * Registers a menu and opens it for a player.
     *
     * @param gui The menu to open
     * @param player The player to show it to
     */
    public void openGUI(InventoryGUI gui, Player player) {
        // Registered before opening, so the open event already finds the menu and decorates it.
        activeInventories.put(gui.getInventory(), gui);
        player.openInventory(gui.getInventory());
    }

    /**
     * Hands a click to the menu whose inventory it happened in, if any.
     *
     * @param event The inventory click event
     */
    public void handleClick(InventoryClickEvent event) {
        InventoryHandler handler = activeInventories.get(event.getInventory());
        if (handler != null) {
            handler.onClick(event);
        }
    }

    /**
     * Hands an open event to the menu being opened, if any.
     *
     * @param event The inventory open event
     */
    public void handleOpen(InventoryOpenEvent event) {
        InventoryHandler handler = activeInventories.get(event.getInventory());
        if (handler != null) {
            handler.onOpen(event);
        }
    }

    /**
     * Hands a close event to its menu and forgets the menu.
     *
     * @param event The inventory close event
     */
    public void handleClose(InventoryCloseEvent event) {
        InventoryHandler handler = activeInventories.remove(event.getInventory());
        if (handler != null) {
            handler.onClose(event);
        }
    }
}
