// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();

    protected JavaPlugin() {
        ((Map<?, ?>) description.get("commands")).forEach((name, command) ->
                commands.put((String) name, new Command((String) ((Map<?, ?>) command).get("usage"))));
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public String getName() {
        return (String) description.get("name");
    }

    public File getDataFolder() {
        return new File("plugins", getName());
    }

    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveResource(String path, boolean replace) {
        File file = new File(getDataFolder(), path);
        // This returns silently, whereas Bukkit logs a warning that the file already exists.
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        try (InputStream resource = getClass().getResourceAsStream("/" + path)) {
            // A missing resource fails with NullPointerException here, whereas Bukkit throws
            // IllegalArgumentException.
            Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
