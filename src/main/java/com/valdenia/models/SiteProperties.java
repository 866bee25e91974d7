/*
 * A plain holder: each setter stores its argument unchanged and each getter returns it, with no
 * checks, so getLore hands back the same list passed to setLore, and a value never set stays 0,
 * false or null.
 */
package com.valdenia.models;

import java.util.List;

/**
 * One vote site of the vote GUI, as Config_Manager reads it from a child of vote-gui.
 */
public class SiteProperties {
    private int slot;
    private String name;
    private String link;
    private String item;
    private boolean enchanted;
    private List<String> lore;

    public void setSlot(int slot) {this.slot = slot;}

    public int getSlot() {return this.slot;}

    public void setName(String name) {this.name = name;}

    public String getName() {return this.name;}

    public void setLink(String link) {this.link = link;}

    public String getLink() {return this.link;}

    public void setItem(String item) {this.item = item;}

    public String getItem() {return this.item;}

    public void setEnchanted(boolean enchanted) {this.enchanted = enchanted;}

    public boolean isEnchanted() {return this.enchanted;}

    public void setLore(List<String> lore) {this.lore = lore;}

    public List<String> getLore() {return this.lore;}
}
