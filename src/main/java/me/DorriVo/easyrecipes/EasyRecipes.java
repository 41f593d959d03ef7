/*
 * Reads shaped crafting recipes from recipes.yml in the plugin's data folder, registers them with
 * the server, and lets a sender reload them with the easyrecipes command. loadRecipes first
 * removes every recipe this plugin added earlier, then passes each section under "recipes" to
 * registerRecipe, which builds one ShapedRecipe, adds it, and records its key. The
 * registeredRecipes list is the only shared state: it is filled on each successful add and drained
 * on reload and on disable.
 */
package me.DorriVo.easyrecipes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EasyRecipes extends JavaPlugin implements CommandExecutor, TabCompleter {

    /**
     * Holds only keys that Bukkit.addRecipe accepted, so unregistering never touches recipes from
     * other sources.
     */
    private final List<NamespacedKey> registeredRecipes = new ArrayList<>();

    @Override
    public void onEnable() {
        // With replace set to false, the bundled default is copied in without overwriting a copy
        // the admin has edited.
        saveResource("recipes.yml", false);
        loadRecipes();
        getCommand("easyrecipes").setExecutor(this);
        getCommand("easyrecipes").setTabCompleter(this);
        getLogger().info("EasyRecipes has been enabled!");
    }

    @Override
    public void onDisable() {
        unregisterAllRecipes();
        getLogger().info("EasyRecipes has been disabled!");
    }

    /**
     * Loads all recipes from the configuration file.
     */
    private void loadRecipes() {
        // Clearing first lets a reload re-add the same keys, because adding an existing key makes
        // addRecipe return false.
        unregisterAllRecipes();

        File recipeFile = new File(getDataFolder(), "recipes.yml");
        // Checked again because the file may have been deleted after enable, before a reload.
        if (!recipeFile.exists()) {
            saveResource("recipes.yml", false);
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(recipeFile);

        ConfigurationSection recipesSection = config.getConfigurationSection("recipes");
        if (recipesSection == null) {
            getLogger().warning("No recipes found in recipes.yml!");
            return;
        }

        int count = 0;
        // Only top-level recipe names are read; entries that are not sections are skipped just
        // below.
        for (String key : recipesSection.getKeys(false)) {
            ConfigurationSection recipeSection = recipesSection.getConfigurationSection(key);
            if (recipeSection == null) continue;

            // Bukkit's key and recipe builders reject bad input with IllegalArgumentException, for
            // example a name with characters a namespaced key disallows; that recipe is logged and
            // the rest still load.
            try {
                if (registerRecipe(key, recipeSection)) {
                    count++;
                }
            } catch (IllegalArgumentException e) {
                getLogger().warning("Invalid recipe '" + key + "': " + e.getMessage());
            }
        }
        getLogger().info("Loaded " + count + " recipes from recipes.yml.");
    }

    /**
     * Registers a single recipe.
     *
     * @param key The unique key for the recipe.
     * @param section The configuration section for the recipe.
     * @return true if the recipe was registered successfully.
     */
    private boolean registerRecipe(String key, ConfigurationSection section) {
        String resultStr = section.getString("result");
        // A missing result skips the recipe without a warning, unlike an unknown material name.
        if (resultStr == null) return false;
        Material resultMaterial = Material.matchMaterial(resultStr);
        if (resultMaterial == null) {
            getLogger().warning("Invalid result material for recipe '" + key + "': " + resultStr);
            return false;
        }

        // Shaped: 3x3 grid only
        List<String> shape = section.getStringList("shape");
        // getStringList gives an empty list when "shape" is absent, so a missing shape is also
        // caught here.
        if (shape.size() != 3) {
            getLogger().warning("Recipe '" + key + "' shape must have exactly 3 rows.");
            return false;
        }

        // Names are lowercased, so "Iron_Sword" and "iron_sword" share one key and the second one
        // fails at addRecipe.
        NamespacedKey recipeKey = new NamespacedKey(this, key.toLowerCase());
        ItemStack result = new ItemStack(resultMaterial);
        ShapedRecipe recipe = new ShapedRecipe(recipeKey, result);
        recipe.shape(shape.get(0), shape.get(1), shape.get(2));

        ConfigurationSection ingredientsSection = section.getConfigurationSection("ingredients");
        if (ingredientsSection == null) {
            getLogger().warning("Recipe '" + key + "' is missing ingredients section.");
            return false;
        }

        for (String ingredientKey : ingredientsSection.getKeys(false)) {
            // Only the first character counts, so ingredient keys "X" and "Xyz" both map to 'X'.
            char symbol = ingredientKey.charAt(0);
            String matStr = ingredientsSection.getString(ingredientKey);
            if (matStr == null) continue;

            Material mat = Material.matchMaterial(matStr);
            if (mat == null) {
                getLogger().warning("Invalid ingredient material for recipe '" + key + "', key '" + symbol + "': " + matStr);
                return false;
            }
            // AIR is not set, which leaves the symbol unmapped so its slot counts as empty.
            if (mat != Material.AIR) {
                recipe.setIngredient(symbol, mat);
            }
        }

        // The key is recorded only when the server accepts the recipe.
        if (Bukkit.addRecipe(recipe)) {
            registeredRecipes.add(recipeKey);
            return true;
        } else {
            getLogger().warning("Failed to add recipe '" + key + "'. It might already exist or the key is invalid.");
            return false;
        }
    }

    /**
     * Unregisters all recipes previously added by this plugin.
     */
    private void unregisterAllRecipes() {
        for (NamespacedKey key : registeredRecipes) {
            Bukkit.removeRecipe(key);
        }
        registeredRecipes.clear();
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Any other argument returns false, which makes Bukkit show the command's usage text.
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            loadRecipes();
            // The §a prefix is Minecraft's colour code for green.
            sender.sendMessage("§a[EasyRecipes] Recipes reloaded successfully!");
            return true;
        }
        return false;
    }

    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // Returning an empty list rather than null stops Bukkit from suggesting player names for
        // later arguments.
        if (args.length == 1) {
            return Collections.singletonList("reload");
        }
        return Collections.emptyList();
    }
}
