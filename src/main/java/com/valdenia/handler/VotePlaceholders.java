/*
 * Registers the "vote" placeholder hook, so text such as %vote_party% expands to vote party
 * values. An offline player, a disabled vote party or an unknown parameter each yields null.
 */
package com.valdenia.handler;

import java.util.Objects;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderHook;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class VotePlaceholders extends VoteHelpers {

    public VotePlaceholders() {}

    public void registerPlaceholders() {
        try {
            PlaceholderAPI.registerPlaceholderHook("vote", new PlaceholderHook() {
                @Override
                public String onRequest(OfflinePlayer p, String params) {
                    // Requests for an OfflinePlayer who is online are passed to
                    // onPlaceholderRequest with the loaded Player.
                    if(!Objects.isNull(p) && p.isOnline()){
                        return onPlaceholderRequest(p.getPlayer(), params);
                    }
                    return null;
                }

                @Override
                public String onPlaceholderRequest(Player p, String params) {
                    if(!Objects.isNull(p) && getVotePartyEnabled()) {
                        if(params.equalsIgnoreCase("goal")) return String.valueOf(getVotePartyGoal());
                        if(params.equalsIgnoreCase("count")) return String.valueOf(getVotePartyCount());
                        if(params.equalsIgnoreCase("party")) return getVotePartyCount()+"/"+getVotePartyGoal();
                        // "remaining" is the goal minus the live count, so a goal of 10 and a
                        // count of 3 give "7". "count" and "party" read the stored count on each
                        // request.
                        if(params.equalsIgnoreCase("remaining")) return String.valueOf(getVotePartyGoal()-getVotePartyCount());
                    }
                    return null;
                }
            });
        }catch(Exception e){e.printStackTrace();}
    }
}
