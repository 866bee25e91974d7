// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private Map<String, PluginCommand> commands;

    /** Called by the server that loads the plug-in, before onEnable. */
    public final void init(File dataFolder, Map<String, PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public File getDataFolder() { return dataFolder; }

    public Server getServer() { return Bukkit.getServer(); }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    /** Copies a resource of the plug-in jar into the data folder; an existing file stays unless replace is set. */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try(InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if(in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            out.getParentFile().mkdirs();
            if(replace) Files.deleteIfExists(out.toPath());
            if(!out.exists()) Files.copy(in, out.toPath());
        } catch(IOException e) {e.printStackTrace();}
    }

    public void onEnable() {}

    public void onDisable() {}
}
