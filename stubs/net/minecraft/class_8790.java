// Stand-in for Minecraft 1.21.1's RecipeExporter (net.minecraft.data.server.recipe.RecipeExporter): receives each
// recipe a recipe builder produces, with the advancement that unlocks it.
package net.minecraft;

import java.util.Map;

/**
 * Takes JSON maps; the game passes recipe objects.
 */
public interface class_8790 {
    /**
     * accept: one generated recipe.
     *
     * @param recipe        the recipe file's JSON object
     * @param advancementId the id of the unlocking advancement, or null for none
     * @param advancement   that advancement's JSON object, or null for none
     */
    void accept(class_2960 recipeId, Map<String, Object> recipe, class_2960 advancementId, Map<String, Object> advancement);
}
