// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
