/*
 * Shared behaviour for the vote handlers, built on the cached config in Config_Manager. The
 * message helpers send configured lines as chat, a title or an action bar. The command helpers
 * dispatch configured commands from the console with %player% substituted. openVoteGUI builds the
 * vote menu from the parsed site list and pads every other slot with a filler item. VoteListener,
 * VoteCommands and VoteGuiListener reach all of these through inheritance.
 */
package com.valdenia.handler;

import com.valdenia.actionbar.ActionBarUtil;
import com.valdenia.main.Config_Manager;
import com.valdenia.models.SiteProperties;
import com.valdenia.title.TitleAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.clip.placeholderapi.PlaceholderAPI;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VoteHelpers extends Config_Manager {

    /**
     * Each line is sent as chat until the first line containing :TITLE or :ACTIONBAR. That line is
     * shown using the text before its last colon, and then the loop stops, so later lines are not
     * sent. For example, ["&aThanks", "&6Voted:TITLE", "&7more"] gives one chat line and a title
     * of "&6Voted". The guard checks the cached vote message and the config key, not the list
     * passed in.
     */
    public void voteMessage(Player player, List<String> messages) {
        if(valueNotNull(getVoteMessage()) && valueExists(VOTE_MESSAGE)) {
            for(String msg: messages) {
                if(msg.contains(":TITLE")) {
                    TitleAPI.sendTitle(player, 20, 2, 20, msg.substring(0, msg.lastIndexOf(':')), "");
                    break;
                } else if(msg.contains(":ACTIONBAR")) {
                    ActionBarUtil.sendActionBarMessage(player, msg.substring(0, msg.lastIndexOf(':')));
                    break;
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                }
            }
        }
    }

    /**
     * Uses the same line handling as voteMessage, repeated for each online player.
     */
    public void votePartyMessage(List<String> messages) {
        if(valueNotNull(getVotePartyMessage()) && valueExists(VOTE_PARTY_MESSAGE)) {
            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                for(String msg: messages) {
                    if(msg.contains(":TITLE")) {
                        TitleAPI.sendTitle(player, 20, 2, 20, msg.substring(0, msg.lastIndexOf(':')), "");
                        break;
                    } else if(msg.contains(":ACTIONBAR")) {
                        ActionBarUtil.sendActionBarMessage(player, msg.substring(0, msg.lastIndexOf(':')));
                        break;
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                    }
                }
            }
        }
    }

    /**
     * Each command runs as the console, with %player% replaced by the voter's name, as in "give
     * %player% diamond 1".
     */
    public void executeVoteCommands(Player player, List<String> commands) {
        if(valueNotNull(commands) && commands.size() > 0){
            commands.forEach(cmd -> {
                if(cmd.contains("%player%")) Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%player%", player.getName()));
                else Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd);
            });
        }
    }

    /**
     * A command containing %player% runs once per online player with that player's name, and any
     * other command runs once. With three players online, "eco give %player% 100" runs three
     * times.
     */
    public void executeVotePartyCommands(List<String> commands) {
        if(valueNotNull(commands) && commands.size() > 0){
            for(String command: commands) {
                if(command.contains("%player%")) {
                    for (Player p : Bukkit.getServer().getOnlinePlayers()) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", p.getName()));
                    }
                } else Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            }

        }
    }

    private boolean valueExists(String path) {
        return config.contains(path);
    }

    private boolean valueNotNull(Object obj) {return obj != null;}

    /**
     * Translates & codes with the BungeeCord chat colour class, and is used for menu text and
     * links.
     */
    public String returnColorCodedMessage(String message) {return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', message);}

    /**
     * The menu is opened before its items are placed, and the items still appear because the open
     * view shows this same inventory. Material.valueOf throws on an unknown item name, which ends
     * the build and reaches the caller's catch.
     */
    public void openVoteGUI(Player player) {
        String guiName = PlaceholderAPI.setPlaceholders(player, getGuiName());
        Inventory inventory = Bukkit.getServer().createInventory(player, getGuiSize(), guiName);
        player.openInventory(inventory);
        List<Integer> slots = new ArrayList<>();
        for(SiteProperties properties: getGuiVoteSites()) {
            final Material material = Material.valueOf(properties.getItem());
            final boolean isEnchanted = properties.isEnchanted();
            final String displayName = returnColorCodedMessage(properties.getName());
            final List<String> lore = properties.getLore();

            ItemStack item = new ItemStack(material);
            ItemMeta meta = item.getItemMeta();
            // The enchantment makes the item glow, and HIDE_ENCHANTS hides the enchantment text.
            if(isEnchanted) meta.addEnchant(Enchantment.DURABILITY, 1, true);
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_UNBREAKABLE);
            String placeholderText = PlaceholderAPI.setPlaceholders(player, displayName);
            meta.setDisplayName(placeholderText);
            if(!Objects.isNull(lore)) {
                List<String> coloredLore = new ArrayList<>();
                for(String l: lore) coloredLore.add(PlaceholderAPI.setPlaceholders(player, returnColorCodedMessage(l)));
                meta.setLore(coloredLore);
            }
            item.setItemMeta(meta);
            inventory.setItem(properties.getSlot(), item);
            slots.add(properties.getSlot());
        }

        // Slots not used by any site get the filler. A numeric filler becomes a stained glass pane
        // with that number as its data value, and any other value is read as a material name.
        for(int i = 0; i < inventory.getSize(); i++) {
            if(!slots.contains(i)) {
                String guiFiller = getGuiFiller();
                if(StringUtils.isNumeric(guiFiller)) {
                    ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) Integer.parseInt(guiFiller));
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(returnColorCodedMessage("&8\u2622"));
                    item.setItemMeta(meta);
                    inventory.setItem(i, item);
                } else {
                    ItemStack item = new ItemStack(Material.valueOf(guiFiller));
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(returnColorCodedMessage("&8\u2622"));
                    item.setItemMeta(meta);
                    inventory.setItem(i, item);
                }
            }
        }
    }


}
