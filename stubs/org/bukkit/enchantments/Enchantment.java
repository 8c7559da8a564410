// Stand-in for the Paper server API.
package org.bukkit.enchantments;

public enum Enchantment {
    UNBREAKING
}
