// Stand-in for the Paper server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    /**
     * Kept apart from the slots, unlike Bukkit's held hotbar slot.
     */
    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public PlayerInventory() {
        super(41, "Inventory");
    }

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
