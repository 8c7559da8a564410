// Stand-in for the Paper server API: a titled container of slots.
package org.bukkit.inventory;

import java.util.StringJoiner;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        contents = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public String getTitle() {
        return title;
    }

    /** The title, then each filled slot with its item. */
    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(" | ", title + " | ", "");
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                text.add(slot + ": " + contents[slot]);
            }
        }
        return text.toString();
    }
}
