// Stand-in for PlaceholderAPI: only the members the plug-in calls.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
    private static final Map<String, PlaceholderHook> hooks = new HashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");

    public static void registerPlaceholderHook(String identifier, PlaceholderHook hook) { hooks.put(identifier, hook); }

    public static void unregisterPlaceholderHook(String identifier) { hooks.remove(identifier); }

    /** Replaces each %identifier_params% with its hook's answer; a token no hook answers stays, and no text gives null. */
    public static String setPlaceholders(Player player, String text) {
        if(text == null) return null;
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer result = new StringBuffer();
        while(matcher.find()) {
            PlaceholderHook hook = hooks.get(matcher.group(1));
            String value = hook == null ? null : hook.onRequest(player, matcher.group(2));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        return matcher.appendTail(result).toString();
    }
}
