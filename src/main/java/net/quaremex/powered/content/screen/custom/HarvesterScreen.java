package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The harvester's screen: its 3x3 grid of collected drops over the player's inventory, on the
 * standard 176 x 166 container background.
 */
public class HarvesterScreen extends class_465<HarvesterScreenHandler> {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("powered", "textures/gui/harvester.png");

    public HarvesterScreen(HarvesterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The background is centred on the screen; init has already worked out its corner.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centre the title over the grid, as the dispenser screen does.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn by the base render, so it is not drawn a second time here.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }
}
