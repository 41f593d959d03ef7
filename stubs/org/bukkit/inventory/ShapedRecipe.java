// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public record ShapedRecipe(NamespacedKey key, ItemStack result, List<String> rows, Map<Character, Material> ingredients) {
    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this(key, result, new ArrayList<>(), new HashMap<>());
    }

    public void shape(String... rows) {
        this.rows.clear();
        this.rows.addAll(List.of(rows));
    }

    public void setIngredient(char symbol, Material material) {
        ingredients.put(symbol, material);
    }
}
