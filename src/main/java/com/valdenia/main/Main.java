/*
 * Plugin entry point. When PlaceholderAPI is present, it stores the instance, loads the config,
 * and registers the "vote" placeholders, the vote command and the two listeners. Otherwise
 * enabling fails with an exception.
 */
package com.valdenia.main;

import com.valdenia.gui.VoteGuiListener;
import com.valdenia.handler.VoteCommands;
import com.valdenia.handler.VoteListener;
import com.valdenia.handler.VotePlaceholders;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	private static Main main;

	public static Main getInstance() {
		return main;
	}

	@Override
	public void onEnable() {
        if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            // This must come before setup, which reads the data folder through getInstance.
            main = this;
            new Config_Manager().setup();
            new VotePlaceholders().registerPlaceholders();

            getCommand("vote").setExecutor(new VoteCommands());

            Bukkit.getPluginManager().registerEvents(new VoteListener(), this);
            getServer().getPluginManager().registerEvents(new VoteGuiListener(), this);

        } else {
            throw new RuntimeException("Could not find PlaceholderAPI!! Plugin can not work without it!");
        }
	}

	@Override
	public void onDisable() {
		// Removes the hook that onEnable registered under "vote".
		PlaceholderAPI.unregisterPlaceholderHook("vote");
	}
}
