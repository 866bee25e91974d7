/*
 * Loads vote-details.yml from the plugin folder into the static config, copying the bundled
 * default on first run, and then copies its values into static fields. Because every field is
 * static, each handler instance that extends this class sees the same values once Main has called
 * setup. reloadConfig repeats the load, and saveConfig writes config back to the file. The vote
 * party count persists through saveConfig, because it is read from config on each call rather than
 * cached.
 */
package com.valdenia.main;

import com.valdenia.models.SiteProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config_Manager {
	/**
	 * Public and static so that VoteListener can set the party count directly before calling
	 * saveConfig.
	 */
	public static FileConfiguration config;
	private static File configFile;
	private final String fileName = "vote-details.yml";

	//nodes
	public final String VOTE_MESSAGE = "vote-message";
	public final String VOTE_PARTY_MESSAGE = "vote-party-reached-message";
	public final String VOTE_PARTY_COMMANDS = "vote-party-reached-commands";
	public final String VOTE_PARTY_ENABLE = "vote-party-enable";
	public final String VOTE_PARTY_COUNT = "vote-party-count";
	public final String VOTE_PARTY_GOAL = "vote-party-goal";
	public final String VOTE_COMMANDS = "vote-commands";
	public final String VOTE_INFO = "vote-information";
	public final String GUI_ENABLED = "enable-gui";
	public final String GUI_NAME = "gui-name";
	public final String GUI_SIZE = "gui-size";
	public final String GUI_FILLER = "gui-filler";
	public final String GUI = "vote-gui";

	//information container
	private static List<String> voteMessage;
	private static List<String> votePartyMessage;
	private static List<String> voteCommands;
	private static List<String> votePartyCommands;
	private static boolean votePartyEnabled;
	private static int votePartyGoal;
	private static List<String> voteInfo;
	private static boolean guiEnabled;
	private static String guiName;
	private static int guiSize;
	private static String guiFiller;
	/**
	 * Slot numbers of all GUI sites, which VoteGuiListener uses to tell site clicks apart from
	 * filler clicks.
	 */
	private static List<Integer> slots;
	private static List<SiteProperties> guiVoteSites;

	/**
	 * Needs Main.getInstance() to be set first for the data folder, and Main assigns it before
	 * calling this.
	 */
	public void setup() {
		try {
			configFile = new File(Main.getInstance().getDataFolder(), fileName);
			if(!configFile.exists()) Main.getInstance().saveResource(fileName, false);
			config = YamlConfiguration.loadConfiguration(configFile);
			loadConfigData();
		}catch(Exception e){e.printStackTrace();}
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Values under a disabled section are not re-read. After a reload that turns the vote party or
	 * the GUI off, the earlier goal, messages, sites and slots stay in the static fields.
	 */
	public void reloadConfig() {
		try {
			config = YamlConfiguration.loadConfiguration(configFile);
			loadConfigData();
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * attachNode("vote-gui", "site1") gives "vote-gui.site1", a YAML path one level deeper.
	 */
	public String attachNode(String node, String attachment) {
		return node+"."+attachment;
	}

	public String getString(final String path){
		return config.getString(path);
	}

	public List<String> getStringList(String path) {
		return config.getStringList(path);
	}

	/**
	 * Only direct child keys are returned. When the section is missing, getConfigurationSection
	 * returns null and this call throws.
	 */
	public Collection<String> getCollection(final String path) {
		return config.getConfigurationSection(path).getKeys(false);
	}

	private void loadConfigData() {
		setVoteMessage(config.getStringList(VOTE_MESSAGE));
		setVoteCommands(config.getStringList(VOTE_COMMANDS));
		setVoteInfo(config.getStringList(VOTE_INFO));

		setVotePartyEnabled(config.getBoolean(VOTE_PARTY_ENABLE));

		setGuiEnabled(config.getBoolean(GUI_ENABLED));

		if(getVotePartyEnabled()) {
			setVotePartyGoal(config.getInt(VOTE_PARTY_GOAL));
			setVotePartyMessage(config.getStringList(VOTE_PARTY_MESSAGE));
			setVotePartyCommands(config.getStringList(VOTE_PARTY_COMMANDS));
		}

		if(getGuiEnabled()) {
			setGuiName(config.getString(GUI_NAME));
			setGuiSize(config.getInt(GUI_SIZE));
			setGuiFiller(config.getString(GUI_FILLER));
			// Each key under vote-gui becomes one SiteProperties, and each of its child keys is
			// routed by getPropSortOrder, with unknown keys mapping to 0 and being ignored. If a
			// section is missing, the exception is printed and the previous site list and slots
			// stay in place.
			try {
				List<SiteProperties> siteProperties = new ArrayList<>();
				List<Integer> slots = new ArrayList<>();
				for(String guiItem: getCollection(GUI)) {
					SiteProperties properties = new SiteProperties();
					String propNode = attachNode(GUI, guiItem);
					for (String prop : getCollection(propNode)) {
						String valueNode = attachNode(propNode, prop);
						switch (getPropSortOrder(prop)) {
							case 1:
								int slot = config.getInt(valueNode);
								properties.setSlot(slot);
								// Slots are collected in site order, so two sites with the same
								// slot add that number twice.
								slots.add(slot);
								break;
							case 2:
								properties.setName(config.getString(valueNode));
								break;
							case 3:
								properties.setLink(config.getString(valueNode));
								break;
							case 4:
								properties.setItem(config.getString(valueNode));
								break;
							case 5:
								properties.setEnchanted(config.getBoolean(valueNode));
								break;
							case 6:
								properties.setLore(config.getStringList(valueNode));
								break;
							default:
								break;
						}
					}
					siteProperties.add(properties);
				}
				setGuiVoteSites(siteProperties);
				setSlots(slots);
			} catch(Exception e){e.printStackTrace();}
		}
	}

	/**
	 * Turns a site property key into a case number for the switch in loadConfigData, so
	 * "item-enchanted" gives 5 and any other unlisted key gives 0.
	 */
	public Integer getPropSortOrder(final String property) {
		switch(property) {
			case "slot":
				return 1;
			case "name":
				return 2;
			case "link":
				return 3;
			case "item":
				return 4;
			case "item-enchanted":
				return 5;
			case "lore":
				return 6;
			default:
				return 0;
		}
	}

	/**
	 * The setters assign static fields through this, so a value set on any instance is seen by all
	 * instances.
	 */
	public void setVoteMessage(List<String> message) {this.voteMessage = message;}

	public List<String> getVoteMessage() {return this.voteMessage;}

	public void setVotePartyMessage(List<String> message) {this.votePartyMessage = message;}

	public List<String> getVotePartyMessage() {return this.votePartyMessage;}

	public void setVoteCommands(List<String> commands) {this.voteCommands = commands;}

	public List<String> getVoteCommands() {return this.voteCommands;}

	public void setVotePartyCommands(List<String> commands) {this.votePartyCommands = commands;}

	public List<String> getVotePartyCommands() {return this.votePartyCommands;}

	public void setVotePartyEnabled(boolean enabled) {this.votePartyEnabled = enabled;}

	public boolean getVotePartyEnabled() {return this.votePartyEnabled;}

	/**
	 * Read from config on each call, so it reflects the latest value set by VoteListener even
	 * before the file is saved.
	 */
	public int getVotePartyCount() {return config.getInt(VOTE_PARTY_COUNT);}

	public void setVotePartyGoal(int goal) {this.votePartyGoal = goal ;}

	public int getVotePartyGoal() {return this.votePartyGoal;}

	public void setVoteInfo(List<String> info) {this.voteInfo = info;}

	public List<String> getVoteInfo() {return this.voteInfo;}

	public void setGuiEnabled(boolean enabled) {this.guiEnabled = enabled;}

	public boolean getGuiEnabled() {return this.guiEnabled;}

	public void setGuiName(String name) {this.guiName = name;}

	public String getGuiName() {return this.guiName;}

	public void setGuiSize(int size) {this.guiSize = size;}

	public int getGuiSize() {return this.guiSize;}

	public void setGuiFiller(String value) {this.guiFiller = value;}

	public String getGuiFiller() {return this.guiFiller;}

	public void setSlots(List<Integer> list) {this.slots = list;}

	public List<Integer> getSlots() {return this.slots;}

	public void setGuiVoteSites(List<SiteProperties> voteSites) {this.guiVoteSites = voteSites;}

	public List<SiteProperties> getGuiVoteSites() {return this.guiVoteSites;}
}
