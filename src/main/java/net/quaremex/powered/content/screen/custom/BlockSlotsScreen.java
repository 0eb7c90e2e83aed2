package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.quaremex.powered.Powered;

/**
 * What the three machine screens share: a background texture named after the block, drawn
 * centred, with the handler's slots and tooltips over it.
 */
abstract class BlockSlotsScreen<T extends class_1703> extends class_465<T> {
    private final class_2960 texture;

    protected BlockSlotsScreen(T handler, class_1661 inventory, class_2561 title, String name) {
        super(handler, inventory, title);
        // For example, name "trough" gives "powered:textures/gui/trough.png".
        this.texture = Powered.id("textures/gui/" + name + ".png");
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The background is centred on the screen; init has already worked out its corner.
        context.method_25302(texture, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn by the base render, so it is not drawn a second time here.
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn after the base render so they sit above the slots and items.
        this.method_2380(context, mouseX, mouseY);
    }

    /**
     * Centres the title over a 3x3 grid, as the dispenser screen does.
     */
    protected void centreTitle() {
        // For example, a 176-wide panel with a 50-pixel title gives (176 - 50) / 2 = 63. An odd
        // remainder rounds down.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }
}
