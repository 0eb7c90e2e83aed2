// Stand-in for Minecraft 1.21.1's DrawContext (net.minecraft.client.gui.DrawContext): draws nothing; records each texture drawn, in order, for tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One drawTexture call: the texture and the rectangle of it drawn at (x, y). */
    public record TextureDraw(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    private final class_4587 matrices = new class_4587();
    private final List<TextureDraw> textures = new ArrayList<>();

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** drawTexture(texture, x, y, u, v, width, height) */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        textures.add(new TextureDraw(texture, x, y, u, v, width, height));
    }

    /** drawText(textRenderer, text, x, y, color, shadow): returns the x after the text. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return x + textRenderer.method_27525(text);
    }

    /** Not part of the game: the textures drawn so far. */
    public List<TextureDraw> textures() {
        return textures;
    }
}
