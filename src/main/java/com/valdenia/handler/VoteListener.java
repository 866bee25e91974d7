/*
 * Reacts to Votifier votes for players who are online, and drops votes for anyone else without
 * counting them or giving rewards. When the vote party is enabled, each vote advances the stored
 * count. Reaching the goal fires the party, and the file is then saved. After that, the voter's
 * message is sent and the voter's commands run.
 */
package com.valdenia.handler;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class VoteListener extends VoteHelpers implements Listener {

    public VoteListener() {}

    @EventHandler(priority = EventPriority.NORMAL)
    public void onVotifierEvent(VotifierEvent event) {
        try {
            Vote vote = event.getVote();
            Player player = Bukkit.getPlayer(vote.getUsername());
            if(!Objects.isNull(player) && player.isOnline()) {
                if(getVotePartyEnabled()) {
                    int votePartyCount = getVotePartyCount();
                    votePartyCount++;
                    // With a goal of 10 and a count of 9, the count becomes 10, which is not below
                    // the goal, so it resets to 0 and the party runs before the voter's own
                    // rewards.
                    if(votePartyCount < getVotePartyGoal()){
                        config.set(VOTE_PARTY_COUNT, votePartyCount);
                    }else{
                        votePartyCount = 0;
                        config.set(VOTE_PARTY_COUNT, votePartyCount);
                        votePartyMessage(getVotePartyMessage());
                        executeVotePartyCommands(getVotePartyCommands());
                    }
                    saveConfig();
                }
                voteMessage(player, getVoteMessage());
                executeVoteCommands(player, getVoteCommands());
            }
        }catch(Exception e){e.printStackTrace();}
    }
}
