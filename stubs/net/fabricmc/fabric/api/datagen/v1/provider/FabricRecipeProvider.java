// Stand-in for Fabric API's FabricRecipeProvider (net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider)
// with the parts of Minecraft 1.21.1's RecipeProvider (net.minecraft.data.server.recipe.RecipeProvider) the mod calls:
// runs generate with an exporter that writes each recipe as data/<namespace>/recipe/<path>.json and its unlocking
// advancement as data/<namespace>/advancement/recipes/<category>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_8790;

public abstract class FabricRecipeProvider implements class_2405 {
    private static final class_2960 INVENTORY_CHANGED = class_2960.method_60656("inventory_changed");

    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    /** RecipeProvider.generate: offers every recipe to the exporter. */
    public abstract void method_10419(class_8790 exporter);

    /** RecipeProvider.conditionsFromItem: an inventory_changed criterion met by holding the item. */
    public static class_175 method_10426(class_1935 item) {
        class_1792 it = item.method_8389();
        class_2960 id = it.getId();
        if (id == null) throw new IllegalStateException("Item " + it + " is not registered");
        return inventoryChanged(id.toString());
    }

    /** RecipeProvider.conditionsFromTag: an inventory_changed criterion met by holding any item of the tag. */
    public static class_175 method_10420(class_6862<class_1792> tag) {
        return inventoryChanged("#" + tag.id());
    }

    private static class_175 inventoryChanged(String items) {
        return new class_175(INVENTORY_CHANGED, Map.of("items", List.of(Map.of("items", items))));
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenCompose(registries -> {
            Set<class_2960> recipeIds = new LinkedHashSet<>();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            method_10419((recipeId, recipe, advancementId, advancement) -> {
                if (!recipeIds.add(recipeId)) throw new IllegalStateException("Duplicate recipe " + recipeId);
                writes.add(class_2405.writeJson(writer, recipe, output.resolveJson("recipe", recipeId)));
                if (advancement != null) {
                    writes.add(class_2405.writeJson(writer, advancement, output.resolveJson("advancement", advancementId)));
                }
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Recipes";
    }
}
