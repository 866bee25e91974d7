// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit;

/** The materials the default vote-details.yml names, and the filler pane. */
public enum Material { STAINED_GLASS_PANE, DIAMOND, EMERALD }
