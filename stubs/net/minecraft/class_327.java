// Stand-in for Minecraft 1.21.1's TextRenderer (net.minecraft.client.font.TextRenderer): only the width of a text, taken as 6 pixels a character (the common glyph width with its spacing); nothing is drawn.
package net.minecraft;

public class class_327 {
    /** getWidth(text) in pixels. */
    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}
