/*
 * Handles the vote command for players only. One argument selects a subcommand. Any other argument
 * count opens the vote menu, or prints the configured information lines when the GUI is disabled.
 */
package com.valdenia.handler;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VoteCommands extends VoteHelpers implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            try {
                // "party" shows count/goal, and "rl" re-reads the config for operators and is
                // silently skipped for everyone else. Matching is case-sensitive, and any other
                // single argument does nothing.
                if(args.length == 1) {
                    switch(args[0]) {

                        case "party":
                            player.sendMessage(returnColorCodedMessage("&dVote Party: &e&l"+ getVotePartyCount()+"/"+ getVotePartyGoal()));
                            break;

                        case "rl":
                            if(player.isOp()) {
                                reloadConfig();
                                player.sendMessage(returnColorCodedMessage("&aConfig Reload Successful"));
                            }
                            break;
                    }
                } else {
                    if(getGuiEnabled()) {
                        openVoteGUI(player);
                    } else {
                        for(String line: getVoteInfo()) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
                        }
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }
        // Returning false for the console or a command block makes Bukkit show the command's usage
        // message.
        return false;
    }
}
