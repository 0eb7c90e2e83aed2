package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.quaremex.powered.content.screen.ModScreenHandlers;

/**
 * The trough's five food slots in one row, hopper style, above the player's inventory.
 */
public class TroughScreenHandler extends class_1703 {
    public static final int TROUGH_SLOTS = 5;

    private final class_1263 inventory;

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
        super(ModScreenHandlers.TROUGH, syncId);
        method_17359(inventory, TROUGH_SLOTS);
        this.inventory = inventory;

        // Trough slots 0-4 in a single row
        for (int col = 0; col < TROUGH_SLOTS; col++) {
            this.method_7621(new class_1735(inventory, col, 44 + col * 18, 20));
        }

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    /**
     * Shift-click. Food in the trough goes back to the player's inventory, filling from the
     * hotbar's end backwards; a stack of the player's goes into the trough. Returns a copy of the
     * clicked stack as it was, or EMPTY when nothing could move.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();

        if (slotIndex < TROUGH_SLOTS) {
            if (!this.method_7616(stack, TROUGH_SLOTS, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, 0, TROUGH_SLOTS, false)) {
            return class_1799.field_8037;
        }

        // The merge shrank the stack in place; an emptied slot is cleared, a partly moved one is
        // only marked changed.
        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    // Player slots 9-35 (the three main rows), shifted up to fit the shorter trough panel
    private void addPlayerInventory(class_1661 playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
            }
        }
    }

    // Player slots 0-8 (the hotbar)
    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 109));
        }
    }
}
