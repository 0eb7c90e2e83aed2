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
 * The placer's nine slots as a 3x3 grid in the middle of the screen, above the player's inventory.
 */
public class PlacerScreenHandler extends class_1703 {
    public static final int PLACER_SLOTS = 9;

    private final class_1263 inventory;

    /**
     * Client side. The opening data is ignored, so the handler starts over an empty inventory of
     * the placer's size; its contents arrive through slot syncing.
     */
    public PlacerScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(PLACER_SLOTS));
    }

    /**
     * Server side, working directly on the placer's own slots.
     */
    public PlacerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.PLACER, syncId);
        method_17359(inventory, PLACER_SLOTS);
        this.inventory = inventory;

        // Placer slots 0-8, row by row, like the dispenser's grid
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                this.method_7621(new class_1735(inventory, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    /**
     * Shift-click. A stack in the placer goes to the player's inventory, filling from the hotbar's
     * end backwards; a stack of the player's goes into the placer. Returns a copy of the clicked
     * stack as it was, or EMPTY when nothing could move.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();

        if (slotIndex < PLACER_SLOTS) {
            if (!this.method_7616(stack, PLACER_SLOTS, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, 0, PLACER_SLOTS, false)) {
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

    // Player slots 9-35 (the three main rows)
    private void addPlayerInventory(class_1661 playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
    }

    // Player slots 0-8 (the hotbar)
    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }
}
