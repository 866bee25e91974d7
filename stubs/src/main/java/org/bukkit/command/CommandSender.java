// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();
}
