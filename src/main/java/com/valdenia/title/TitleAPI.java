package com.valdenia.title;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleAPI {

    /**
     * Shows title and subtitle on the player's screen, with "&" colour codes translated. Times are
     * in ticks.
     */
    public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle), fadeIn, stay, fadeOut);
    }
}
