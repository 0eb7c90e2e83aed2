package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.quaremex.powered.content.screen.ModScreenHandlers;

/**
 * The harvester's nine storage slots as a 3x3 grid above the player's inventory. Unlike the other
 * handlers it is given the block position from the opening data.
 */
public class HarvesterScreenHandler extends BlockSlotsScreenHandler {
    public static final int HARVESTER_SLOTS = 9;

    /**
     * Client side, built from the opening data: the harvester's position. The slots start over an
     * empty inventory of the harvester's size; their contents arrive through slot syncing.
     */
    public HarvesterScreenHandler(int syncId, class_1661 playerInventory, class_2338 pos) {
        // pos is not used. The inventory must have HARVESTER_SLOTS slots so slot indices match the
        // server's.
        this(syncId, playerInventory, new class_1277(HARVESTER_SLOTS));
    }

    /**
     * Server side, working directly on the harvester's own slots.
     */
    public HarvesterScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.HARVESTER, syncId, inventory, HARVESTER_SLOTS);
        addGrid(inventory);
        // At 84 the hotbar lands at 142, the usual place on a 166-high panel.
        addPlayerSlots(playerInventory, 84);
    }
}
