package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.quaremex.powered.content.screen.ModScreenHandlers;

/**
 * The placer's nine slots as a 3x3 grid in the middle of the screen, above the player's inventory.
 */
public class PlacerScreenHandler extends BlockSlotsScreenHandler {
    /**
     * Also the shift-click split point: handler slots below 9 belong to the placer.
     */
    public static final int PLACER_SLOTS = 9;

    /**
     * Client side. The opening data is ignored, so the handler starts over an empty inventory of
     * the placer's size; its contents arrive through slot syncing.
     */
    public PlacerScreenHandler(int syncId, class_1661 playerInventory) {
        // Sized like the server's inventory so every slot index lines up.
        this(syncId, playerInventory, new class_1277(PLACER_SLOTS));
    }

    /**
     * Server side, working directly on the placer's own slots.
     */
    public PlacerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.PLACER, syncId, inventory, PLACER_SLOTS);
        addGrid(inventory);
        addPlayerSlots(playerInventory, 84);
    }
}
