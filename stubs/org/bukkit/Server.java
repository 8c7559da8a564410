// Stand-in for the Paper server API.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    String getBukkitVersion();

    String getVersion();

    Player getPlayer(UUID id);

    PluginManager getPluginManager();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
