package net.quaremex.powered.content.screen.custom;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

/**
 * What the three machine screens share: the block's slots first, then the player's 27 main slots
 * and the hotbar, and shift-click moving stacks between the two.
 */
abstract class BlockSlotsScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final int blockSlots;

    protected BlockSlotsScreenHandler(class_3917<?> type, int syncId, class_1263 inventory, int blockSlots) {
        super(type, syncId);
        method_17359(inventory, blockSlots);
        this.inventory = inventory;
        this.blockSlots = blockSlots;
    }

    /**
     * The block's slots as a 3x3 grid, row by row, like the dispenser's.
     */
    protected void addGrid(class_1263 inventory) {
        // Uses indices 0 to 8, so the inventory needs at least nine slots. Slots sit at x 62, 80,
        // 98 and y 17, 35, 53.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                this.method_7621(new class_1735(inventory, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }
    }

    /**
     * Player slots 9-35 (the three main rows) from y, then the hotbar, slots 0-8, 58 below.
     */
    protected void addPlayerSlots(class_1661 playerInventory, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Row 0, col 0 is player slot 9 at (8, y); row 2, col 8 is slot 35 at (152, y +
                // 36).
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The three rows take 54 pixels, so 58 leaves a 4-pixel gap above the hotbar.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, y + 58));
        }
    }

    /**
     * Shift-click. A stack in the block goes to the player's inventory, filling from the hotbar's
     * end backwards; a stack of the player's goes into the block. Returns a copy of the clicked
     * stack as it was, or EMPTY when nothing could move.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // Subclasses add the block's slots before the player's, so handler indices below
        // blockSlots are always block slots. The split below depends on that order.
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        // The copy is taken before the merge shrinks the stack in place.
        class_1799 original = stack.method_7972();

        if (slotIndex < blockSlots) {
            // The range blockSlots to size covers every player slot, main rows and hotbar.
            if (!this.method_7616(stack, blockSlots, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, 0, blockSlots, false)) {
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
}
