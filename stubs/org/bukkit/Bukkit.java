// Bukkit API and server stand-in.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<NamespacedKey, ShapedRecipe> recipes = new HashMap<>();

    public static boolean addRecipe(ShapedRecipe recipe) {
        return recipes.putIfAbsent(recipe.key(), recipe) == null;
    }

    public static void removeRecipe(NamespacedKey key) {
        recipes.remove(key);
    }

    /**
     * Bukkit's getRecipe returns the general Recipe type, not ShapedRecipe.
     */
    public static ShapedRecipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    /**
     * Bukkit has no such entry point; here a trailing tab asks for completions instead of running
     * the command.
     */
    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        CommandSender console = System.out::println;
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            boolean tab = line.endsWith("\t");
            String[] words = (tab ? line.substring(0, line.length() - 1) : line).split(" ", -1);
            Command command = plugin.getCommand(words[0]);
            if (command == null) continue;
            String[] arguments = Arrays.copyOfRange(words, 1, words.length);
            if (tab) System.out.println(command.tabComplete(console, words[0], arguments));
            else command.execute(console, words[0], arguments);
        }
        plugin.onDisable();
    }
}
