// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }

    public String getTitle() { return title; }

    /** Every player who has this inventory open sees the slot change. */
    public void setItem(int index, ItemStack item) {
        items[index] = item;
        for(Player player : Bukkit.getServer().getOnlinePlayers()) {
            if(player.getOpenInventory().getTopInventory() == this) Bukkit.getServer().print(player.getName() + " SLOT " + index + ": " + item);
        }
    }
}
