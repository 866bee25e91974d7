// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ATTRIBUTES, HIDE_ENCHANTS, HIDE_UNBREAKABLE }
