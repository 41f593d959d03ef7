// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public final class YamlConfiguration {
    public static FileConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            if (new Yaml().load(reader) instanceof Map<?, ?> values) return new FileConfiguration(values);
        } catch (Exception ignored) {
        }
        // Read and parse failures reach this line silently; Bukkit logs them first.
        return new FileConfiguration(Map.of());
    }
}
