package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * The harvester's screen: its 3x3 grid of collected drops over the player's inventory, on the
 * standard 176 x 166 container background.
 */
public class HarvesterScreen extends BlockSlotsScreen<HarvesterScreenHandler> {
    public HarvesterScreen(HarvesterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, "harvester");
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Runs after the base init and again on every re-init, such as a resize.
        centreTitle();
    }
}
