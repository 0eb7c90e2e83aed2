package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The trough's screen: its five food slots in one row over the player's inventory, on a short
 * hopper-style background.
 */
public class TroughScreen extends class_465<TroughScreenHandler> {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("powered", "textures/gui/trough.png");

    public TroughScreen(TroughScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // 133 high like the hopper: the handler puts the player's inventory at y 51 and the hotbar
        // at y 109, so the inventory label sits 94 above the bottom edge as usual.
        this.field_2779 = 133;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The background is centred on the screen; init has already worked out its corner.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn by the base render, so it is not drawn a second time here.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }
}
