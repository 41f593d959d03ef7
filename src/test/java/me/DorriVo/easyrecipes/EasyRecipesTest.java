/*
 * Checks the plugin against the test server: with no recipes.yml, enabling registers the shipped
 * saddle recipe and disabling removes it, and the reload command rereads the edited file and
 * registers only valid entries. JUnit builds a new instance for each test, so every test starts
 * from a deleted file and a fresh enable. Disable runs after each test because the recipes live in
 * one static map in Bukkit that all tests share.
 */
package me.DorriVo.easyrecipes;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EasyRecipesTest {
    private final EasyRecipes plugin = new EasyRecipes();
    private final File file = new File(plugin.getDataFolder(), "recipes.yml");
    private final Command command = plugin.getCommand("easyrecipes");
    private final List<String> messages = new ArrayList<>();

    EasyRecipesTest() {
        // Deleting first means onEnable cannot pick up a file that an earlier test edited, so the
        // shipped saddle recipe is what gets registered.
        file.delete();
        plugin.onEnable();
    }

    @AfterEach
    void disable() {
        // Without this, recipes from one test would still sit in the static map in the next test.
        plugin.onDisable();
    }

    private ShapedRecipe recipe(String key) {
        return Bukkit.getRecipe(new NamespacedKey(plugin, key));
    }

    @Test
    void enableRegistersTheShippedRecipeAndDisableRemovesIt() {
        assertEquals(new ShapedRecipe(new NamespacedKey(plugin, "saddle"), new ItemStack(SADDLE), List.of("LLL", "L L", "I I"),
                Map.of('L', LEATHER, 'I', IRON_INGOT)), recipe("saddle"));
        plugin.onDisable();
        assertNull(recipe("saddle"));
    }

    @Test
    void reloadReadsTheEditedFileAndLeavesOutBadRecipes() throws Exception {
        Files.writeString(file.toPath(), """
            recipes:
              long: {result: STICK, shape: [AAAA, A, A]}
              symbol: {result: STICK, shape: [A, A, A], ingredients: {B: DIAMOND}}
              Good: {result: STICK, shape: [AX, AA, AA], ingredients: {A: DIAMOND, X: AIR}}
              good: {result: STICK, shape: [A, A, A], ingredients: {}}
              result: {result: NONE}
              ingredient: {result: STICK, shape: [A, A, A], ingredients: {A: NONE}}
              rows: {result: STICK, shape: [A, A]}
              none: {result: STICK, shape: [A, A, A]}
            """);
        // The recipe found under good carries the DIAMOND mapping written for Good, with no X
        // entry, and not the empty map written for good.
        assertTrue(command.execute(messages::add, "easyrecipes", new String[] {"reload"}));
        assertEquals(List.of("§a[EasyRecipes] Recipes reloaded successfully!"), messages);
        // Reload replaces the whole set, so the saddle recipe, which is absent from the new file,
        // is gone.
        assertNull(recipe("saddle"));
        assertEquals(Map.of('A', DIAMOND), recipe("good").ingredients());
        // Each of these entries has one defect, such as an unknown material name, a four-character
        // row or only two rows, and none of them is registered.
        for (String key : List.of("long", "symbol", "result", "ingredient", "rows", "none")) assertNull(recipe(key));
        // Re-enabling must keep the edited file rather than restore the shipped one, so good
        // survives.
        plugin.onDisable();
        plugin.onEnable();
        assertNotNull(recipe("good"));
    }

    @Test
    void usageAndTabCompletion() {
        // With no arguments the executor returns false, so execute sends the usage text and
        // returns false.
        assertFalse(command.execute(messages::add, "easyrecipes", new String[0]));
        assertEquals(List.of("reload"), command.tabComplete(messages::add, "easyrecipes", new String[] {""}));
        // Only the first argument is completed, so a second word gets an empty list.
        assertEquals(List.of(), command.tabComplete(messages::add, "easyrecipes", new String[] {"reload", ""}));
    }
}
