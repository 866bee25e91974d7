// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    boolean isOnline();

    Player getPlayer();
}
