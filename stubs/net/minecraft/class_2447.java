// Stand-in for Minecraft 1.21.1's ShapedRecipeJsonBuilder (net.minecraft.data.server.recipe.ShapedRecipeJsonBuilder):
// builds a shaped crafting recipe (pattern, key, result) and the advancement that unlocks it, and hands both to a
// RecipeExporter as JSON.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, Map<String, Object>> inputs = new LinkedHashMap<>();
    private final Map<String, class_175> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    /** create: a recipe making one of output. */
    public static class_2447 method_10437(class_7800 category, class_1935 output) {
        return method_10436(category, output, 1);
    }

    /** create: a recipe making count of output. */
    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    /** input: the symbol stands for the item. */
    public class_2447 method_10434(Character c, class_1935 item) {
        return input(c, Map.of("item", idOf(item.method_8389()).toString()));
    }

    /** input: the symbol stands for any item of the tag. */
    public class_2447 method_10433(Character c, class_6862<class_1792> tag) {
        return input(c, Map.of("tag", tag.id().toString()));
    }

    private class_2447 input(Character c, Map<String, Object> ingredient) {
        if (c == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        if (inputs.containsKey(c)) throw new IllegalArgumentException("Symbol '" + c + "' is already defined!");
        inputs.put(c, ingredient);
        return this;
    }

    /** pattern: adds a row; every row must be as wide as the first, a space is an empty slot. */
    public class_2447 method_10439(String row) {
        if (!pattern.isEmpty() && row.length() != pattern.getFirst().length()) {
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        }
        if (row.isEmpty() || row.length() > 3 || pattern.size() == 3) {
            throw new IllegalArgumentException("A shaped recipe is at most 3 by 3, and a row is not empty: \"" + row + "\"");
        }
        pattern.add(row);
        return this;
    }

    /** criterion: a named way of unlocking the recipe; any one of them unlocks it. */
    public class_2447 method_10429(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** offerTo: exports the recipe under its output item's id. */
    public void method_10431(class_8790 exporter) {
        offerTo(exporter, idOf(output));
    }

    private void offerTo(class_8790 exporter, class_2960 recipeId) {
        Map<String, Object> key = new LinkedHashMap<>();
        inputs.forEach((symbol, ingredient) -> key.put(String.valueOf(symbol), ingredient));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", count);
        result.put("id", idOf(output).toString());
        Map<String, Object> recipe = new LinkedHashMap<>();
        recipe.put("type", "minecraft:crafting_shaped");
        recipe.put("category", craftingCategory());
        recipe.put("key", key);
        recipe.put("pattern", List.copyOf(pattern));
        recipe.put("result", result);

        Map<String, Object> advancementCriteria = new LinkedHashMap<>();
        advancementCriteria.put("has_the_recipe", new class_175(class_2960.method_60656("recipe_unlocked"),
                Map.of("recipe", recipeId.toString())).toJson());
        criteria.forEach((name, criterion) -> advancementCriteria.put(name, criterion.toJson()));
        Map<String, Object> advancement = new LinkedHashMap<>();
        advancement.put("parent", "minecraft:recipes/root");
        advancement.put("criteria", advancementCriteria);
        advancement.put("requirements", List.of(List.copyOf(advancementCriteria.keySet())));
        advancement.put("rewards", Map.of("recipes", List.of(recipeId.toString())));
        class_2960 advancementId = class_2960.method_60655(recipeId.getNamespace(),
                "recipes/" + category.getName() + "/" + recipeId.getPath());

        exporter.accept(recipeId, recipe, advancementId, advancement);
    }

    /** The crafting book tab the recipe category falls in, as the recipe file names it. */
    private String craftingCategory() {
        return category == class_7800.field_40636 ? "redstone" : "misc";
    }

    private static class_2960 idOf(class_1792 item) {
        class_2960 id = item.getId();
        if (id == null) throw new IllegalStateException("Item " + item + " is not registered");
        return id;
    }
}
