// Stand-in for Minecraft 1.21.1's RecipeCategory (net.minecraft.recipe.book.RecipeCategory): the recipe
// book categories the mod's recipes go in.
package net.minecraft;

/**
 * Only three game categories.
 */
public enum class_7800 {
    field_40635("decorations"),
    field_40636("redstone"),
    field_40637("transportation");

    private final String name;

    class_7800(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
