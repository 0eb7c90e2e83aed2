package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * The trough's screen: its five food slots in one row over the player's inventory, on a short
 * hopper-style background.
 */
public class TroughScreen extends BlockSlotsScreen<TroughScreenHandler> {
    public TroughScreen(TroughScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, "trough");
        // 133 high like the hopper: the handler puts the player's inventory at y 51 and the hotbar
        // at y 109, so the inventory label sits 94 above the bottom edge as usual.
        this.field_2779 = 133;
        // 133 - 94 = 39, which puts the label 12 above the player's slots at 51.
        this.field_25270 = this.field_2779 - 94;
    }
}
