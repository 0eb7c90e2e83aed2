// Stand-in for Minecraft 1.21.1's RecipeCategory (net.minecraft.recipe.book.RecipeCategory): the recipe
// book categories the mod's recipes go in.
package net.minecraft;

public enum class_7800 {
    /** DECORATIONS. */
    field_40635("decorations"),
    /** REDSTONE. */
    field_40636("redstone"),
    /** TRANSPORTATION. */
    field_40637("transportation");

    private final String name;

    class_7800(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
