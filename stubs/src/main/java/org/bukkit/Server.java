// Stand-in for a Bukkit/Spigot server: no Minecraft server is rebuilt. Started in a server
// folder, it loads the jars in plugins/ as a server does, reads lines that stand for what
// happens on a server (see README) and prints what players and the console get.
package org.bukkit;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** Every line printed, in order. */
    public final List<String> log = new ArrayList<>();
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> enabled = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { print("CONSOLE: " + message); }

        public String getName() { return "CONSOLE"; }

        public boolean isOp() { return true; }
    };

    /** PlaceholderAPI and Votifier count as installed; a test may leave PlaceholderAPI out. */
    public Server(File folder, boolean placeholderApi) {
        this.folder = folder;
        Bukkit.setServer(this);
        if(placeholderApi) pluginManager.addPlugin("PlaceholderAPI", new Plugin() {});
        pluginManager.addPlugin("Votifier", new Plugin() {});
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), true);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for(File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if(!line.trim().isEmpty()) server.handle(line);
            } catch(Exception e) {server.print("cannot do \"" + line + "\": " + e);}
        }
        server.stop();
    }

    /** Loads and enables the plug-in whose plugin.yml the class loader holds. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = description.get("name").toString();
        Map<String, PluginCommand> commands = new HashMap<>();
        Object declared = description.get("commands");
        if(declared instanceof Map) for(Object command : ((Map<?, ?>) declared).keySet()) commands.put(command.toString(), new PluginCommand());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + name), commands);
        try {
            plugin.onEnable();
        } catch(RuntimeException e) {
            print("error enabling " + name + ": " + e.getMessage());
            return;
        }
        pluginManager.addPlugin(name, plugin);
        enabled.add(plugin);
        print("enabled " + name);
    }

    /** One thing that happens on the server: join, vote, click, or a player's command. */
    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        switch(words[0]) {
            case "join":
                players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op")));
                print(words[1] + " JOINS");
                break;
            case "vote":
                pluginManager.callEvent(new VotifierEvent(new Vote(words[1])));
                break;
            case "click":
                InventoryClickEvent click = new InventoryClickEvent(getPlayer(words[1]).getOpenInventory(), Integer.parseInt(words[2]));
                pluginManager.callEvent(click);
                print(words[1] + " CLICK " + words[2] + (click.isCancelled() ? ": cancelled" : ": not cancelled"));
                break;
            default:
                String label = words[1].substring(1);
                for(JavaPlugin plugin : enabled) {
                    PluginCommand command = plugin.getCommand(label);
                    if(command != null) {
                        command.execute(getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
                        return;
                    }
                }
                print("unknown command: " + words[1]);
        }
    }

    public void stop() {
        for(JavaPlugin plugin : enabled) {
            plugin.onDisable();
            print("disabled " + plugin.getDataFolder().getName());
        }
        enabled.clear();
    }

    public void print(String line) {
        System.out.println(line);
        log.add(line);
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    /**
     * Only an exact name matches here, ignoring case; a Bukkit server's getPlayer also falls back
     * to an online player whose name starts with the given text.
     */
    public Player getPlayer(String name) {
        return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /**
     * Ignores owner and takes any size, where Bukkit keeps owner as the inventory's holder and
     * rejects a size that is not a multiple of 9.
     */
    public Inventory createInventory(HumanEntity owner, int size, String title) { return new Inventory(size, title); }

    public CommandSender getConsoleSender() { return console; }

    /** The stand-in has no commands of its own: it prints each command it is given. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        print(sender.getName() + " RUNS: /" + commandLine);
        // Always false, where Bukkit returns true once it finds and runs a command for the line.
        return false;
    }
}
