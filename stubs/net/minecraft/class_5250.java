// Stand-in for Minecraft 1.21.1's MutableText (net.minecraft.text.MutableText).
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String content;
    private final boolean translatable;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        // For translatable text this gives the key itself, where the game gives its translation.
        return content;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && t.translatable == translatable && t.content.equals(content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        return translatable ? "translation{" + content + "}" : content;
    }
}
