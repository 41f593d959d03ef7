// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(JavaPlugin plugin, String key) {
        // The key is kept as given and unchecked, unlike Bukkit, which lowercases and validates
        // it.
        this(plugin.getName().toLowerCase(), key);
    }
}
