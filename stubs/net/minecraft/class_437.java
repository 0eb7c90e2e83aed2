// Stand-in for Minecraft 1.21.1's Screen (net.minecraft.client.gui.screen.Screen): a titled screen that is given the client's text renderer and its size on init, and renders its background then its content.
package net.minecraft;

public abstract class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** width, height */
    public int field_22789;
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): takes the client and size, then sets the screen up. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.method_25426();
    }

    /** init(): sets the screen up for its size. */
    protected void method_25426() {
    }

    /** render: the background first, then the content. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The game also draws the screen's widgets after the background.
        this.method_25420(context, mouseX, mouseY, delta);
    }

    /** renderBackground: nothing to draw for a plain screen. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
