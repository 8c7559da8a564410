// Stand-in for the Paper server API.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
