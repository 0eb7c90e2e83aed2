package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.quaremex.powered.content.screen.ModScreenHandlers;

/**
 * The trough's five food slots in one row, hopper style, above the player's inventory.
 */
public class TroughScreenHandler extends BlockSlotsScreenHandler {
    /**
     * Also the shift-click split point: handler slots below 5 belong to the trough.
     */
    public static final int TROUGH_SLOTS = 5;

    /**
     * Client side. The opening data is ignored, so the handler starts over an empty inventory of
     * the trough's size; its contents arrive through slot syncing.
     */
    public TroughScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(TROUGH_SLOTS));
    }

    /**
     * Server side, working directly on the trough's own slots, so every change goes through the
     * trough and refreshes its LEVEL.
     */
    public TroughScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.TROUGH, syncId, inventory, TROUGH_SLOTS);
        for (int col = 0; col < TROUGH_SLOTS; col++) {
            // x is 44, 62, 80, 98, 116. Five 18-wide slots span 90, and (176 - 90) / 2 = 43, plus
            // 1 for the slot border.
            this.method_7621(new class_1735(inventory, col, 44 + col * 18, 20));
        }
        // The player's slots shifted up to fit the shorter trough panel
        addPlayerSlots(playerInventory, 51);
    }
}
