/*
 * Handles clicks in the vote menu. A click counts only when the view title equals the configured
 * GUI name after placeholders are expanded for the clicking player, which is the same expansion
 * openVoteGUI uses. A click on a configured site slot sends that site's link in chat and closes
 * the menu. Every click in that view is cancelled, so items cannot be taken.
 */
package com.valdenia.gui;

import com.valdenia.handler.VoteHelpers;
import com.valdenia.models.SiteProperties;

import java.util.Objects;
import java.util.stream.Collectors;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class VoteGuiListener extends VoteHelpers implements Listener {

    @EventHandler
    public void inventoryInteract(InventoryClickEvent event) {
        try {
            Player player = (Player) event.getWhoClicked();
            if(event.getView().getTitle().equalsIgnoreCase(PlaceholderAPI.setPlaceholders(player, getGuiName()))) {
                // Raw slot numbers start with the top inventory, so configured menu slots are
                // compared against the menu itself.
                if(getSlots().contains(event.getRawSlot())) {
                    SiteProperties property = getGuiVoteSites().stream()
                            .filter(p -> p.getSlot() == event.getRawSlot())
                            .collect(Collectors.toList())
                            .get(0);
                    if(!Objects.isNull(property.getLink())) {
                        player.sendMessage(returnColorCodedMessage(property.getLink()));
                        player.closeInventory();
                    }
                }
                event.setCancelled(true);
            }

        } catch(Exception e) {e.printStackTrace();}
    }
}
