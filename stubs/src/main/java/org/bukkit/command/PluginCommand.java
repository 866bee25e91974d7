// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.command;

/** A command declared in a plugin.yml; the server hands what a player types to its executor, and sends the usage when it is not handled. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label, String[] args) {
        if(!executor.onCommand(sender, this, label, args)) sender.sendMessage("/" + label);
    }
}
