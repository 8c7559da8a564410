// Stand-in for the Paper server API.
package org.bukkit;

public enum Particle {
    BLOCK, CRIT, DAMAGE_INDICATOR, DRAGON_BREATH, DRIPPING_LAVA, DUST, DUST_COLOR_TRANSITION, ELECTRIC_SPARK, ENCHANT,
    END_ROD, EXPLOSION, FIREWORK, FLAME, GUST_EMITTER_LARGE, ITEM, LARGE_SMOKE, LAVA, PORTAL, SOUL_FIRE_FLAME;

    public static class DustOptions {
        private final Color color;
        private final float size;

        /**
         * No null check on color, unlike Bukkit's DustOptions.
         */
        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        @Override
        public String toString() {
            return color + " size " + size;
        }
    }

    public static class DustTransition extends DustOptions {
        private final Color toColor;

        public DustTransition(Color fromColor, Color toColor, float size) {
            super(fromColor, size);
            this.toColor = toColor;
        }

        @Override
        public String toString() {
            return super.toString() + " to " + toColor;
        }
    }
}
