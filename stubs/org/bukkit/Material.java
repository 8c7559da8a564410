// Stand-in for the Paper server API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * Only a few of Bukkit's many materials.
 */
public enum Material {
    AIR, STONE, MACE, DIAMOND_SWORD, BARRIER, RED_WOOL, BLUE_WOOL, FLINT_AND_STEEL, STICK, REDSTONE,
    GRAY_STAINED_GLASS_PANE;

    private static final Map<String, Material> BY_NAME = new HashMap<>();

    static {
        for (Material material : values()) {
            BY_NAME.put(material.name(), material);
        }
    }

    public static Material getMaterial(String name) {
        return BY_NAME.get(name);
    }
}
