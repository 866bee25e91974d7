// Stand-in for the Bukkit/Spigot 1.12 API: a player on the stand-in server, who prints what
// reaches them. Only the members the plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements HumanEntity, OfflinePlayer {
    private final String name;
    private final boolean op;
    private final InventoryView own;
    private InventoryView view;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
        view = own = new InventoryView(this, new Inventory(5, "container.crafting"));
    }

    private void print(String what, String line) { Bukkit.getServer().print(name + " " + what + ": " + line); }

    @Override
    public String getName() { return name; }

    @Override
    public boolean isOp() { return op; }

    @Override
    public boolean isOnline() { return Bukkit.getServer().getOnlinePlayers().contains(this); }

    @Override
    public Player getPlayer() { return isOnline() ? this : null; }

    @Override
    public void sendMessage(String message) { print("CHAT", message); }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        print("TITLE", title + " | subtitle: " + subtitle + " | ticks " + fadeIn + "/" + stay + "/" + fadeOut);
    }

    public Spigot spigot() { return new Spigot(); }

    @Override
    public InventoryView getOpenInventory() { return view; }

    @Override
    public void openInventory(Inventory inventory) {
        // Only swaps the view, where Bukkit first closes the open view and fires an
        // InventoryOpenEvent.
        view = new InventoryView(this, inventory);
        print("OPENS", "\"" + inventory.getTitle() + "\", " + inventory.getSize() + " slots");
    }

    /** Back to the player's own inventory. */
    @Override
    public void closeInventory() {
        // Fires no InventoryCloseEvent, unlike Bukkit.
        print("CLOSES", "\"" + view.getTitle() + "\"");
        view = own;
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            print(position.name(), TextComponent.toLegacyText(components));
        }
    }
}
