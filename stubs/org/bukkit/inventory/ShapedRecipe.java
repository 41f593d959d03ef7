// Bukkit API stand-in.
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

    /**
     * The row count is not checked here; Bukkit rejects anything other than one to three rows.
     */
    public void shape(String... rows) {
        for (String row : rows) if (row.length() > 3 || row.length() != rows[0].length()) throw new IllegalArgumentException("Bad shape row: " + row);
        this.rows.clear();
        this.rows.addAll(List.of(rows));
    }

    public void setIngredient(char symbol, Material material) {
        if (String.join("", rows).indexOf(symbol) < 0) throw new IllegalArgumentException("Symbol not in shape: " + symbol);
        ingredients.put(symbol, material);
    }
}
