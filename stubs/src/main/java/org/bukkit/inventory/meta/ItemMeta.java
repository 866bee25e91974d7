// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private String displayName;
    private List<String> lore = new ArrayList<>();
    private final Set<Enchantment> enchants = new HashSet<>();

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        return enchants.add(ench);
    }

    /** The stand-in shows no tooltips, so there is nothing for a flag to hide. */
    public void addItemFlags(ItemFlag... itemFlags) {}

    public void setDisplayName(String name) { displayName = name; }

    public void setLore(List<String> lore) { this.lore = lore; }

    /** An enchanted item glows. */
    @Override
    public String toString() { return "\"" + displayName + "\" lore " + lore + (enchants.isEmpty() ? "" : " glowing"); }
}
