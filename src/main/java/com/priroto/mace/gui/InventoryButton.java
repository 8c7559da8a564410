package com.priroto.mace.gui;

import java.util.function.Consumer;
import java.util.function.Function;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A single slot of an InventoryGUI: makes its item for each viewer and reacts when it is clicked.
 */
public class InventoryButton {

    /** Makes the item shown to the given viewer */
    private Function<Player, ItemStack> iconCreator;

    /** Runs when a player clicks the button */
    private Consumer<InventoryClickEvent> eventConsumer;

    /**
     * Sets how the button's item is made for a viewer.
     *
     * @param iconCreator Function from the viewing player to the item shown
     * @return This button, for chaining
     */
    public InventoryButton creator(Function<Player, ItemStack> iconCreator) {
        this.iconCreator = iconCreator;
        return this;
    }

    /**
     * Sets what happens when the button is clicked.
     *
     * @param eventConsumer Consumer of the click event
     * @return This button, for chaining
     */
    public InventoryButton consumer(Consumer<InventoryClickEvent> eventConsumer) {
        this.eventConsumer = eventConsumer;
        return this;
    }

    /**
     * Gets the function that makes the button's item.
     *
     * @return The icon creator
     */
    public Function<Player, ItemStack> getIconCreator() {
        return iconCreator;
    }

    /**
     * Gets the click action of the button.
     *
     * @return The event consumer
     */
    public Consumer<InventoryClickEvent> getEventConsumer() {
        return eventConsumer;
    }
}
