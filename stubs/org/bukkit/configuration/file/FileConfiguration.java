// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {
    /**
     * Bukkit has no constructor taking a map; this stub builds its values straight from one.
     */
    public FileConfiguration(Map<?, ?> values) {
        super(values);
    }
}
