// Stand-in for the Bukkit/Spigot 1.12 API: only the members the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Values under dotted paths ("vote-gui.site1.slot"), held in the maps SnakeYAML reads and writes. */
public class ConfigurationSection {
    protected final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) { this.values = values; }

    private Object get(String path) {
        Object value = values;
        for(String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public boolean contains(String path) { return get(path) != null; }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if(value instanceof List) {
            for(Object item : (List<?>) value) {
                if(item instanceof String || item instanceof Number || item instanceof Boolean) list.add(item.toString());
            }
        }
        return list;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = values;
        String[] keys = path.split("\\.");
        for(int i = 0; i < keys.length - 1; i++) {
            if(!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) section.get(keys[i]);
        }
        // A null value is kept under its key, where Bukkit removes the key; contains gives false
        // in both, but save here writes the key out with a null value.
        section.put(keys[keys.length - 1], value);
    }

    /** Null where the path holds no section. */
    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    /** Direct child keys only: the plug-in asks for no deeper ones. */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }
}
