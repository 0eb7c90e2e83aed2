/*
 * Backs a five-slot container that, once every 20 ticks on a server, feeds one nearby animal from
 * its contents and mirrors its fill in the block's LEVEL property. The tick takes the first
 * filtered animal close enough that accepts an item in some slot. It calls method_6480 on that
 * animal, shows item particles and a sound, and removes one item. Changes through method_5431,
 * method_5447 and method_5434 recompute a 0 to 8 level and write it to the block state.
 * TroughScreenHandler is the menu, and the block position is sent as opening data.
 */
package net.quaremex.powered.content.block.entity.custom;

import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1429;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.custom.TroughBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.screen.custom.TroughScreenHandler;

public class TroughBlockEntity extends class_2621 implements ExtendedScreenHandlerFactory<class_2338> {

    /**
     * Size 5 matches method_5439 and the list that method_11014 recreates.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(5, class_1799.field_8037);

    private int tickTimer = 0;

    public TroughBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.TROUGH, pos, state);
    }

    @Override
    public int method_5439() {
        return 5;
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return this.inventory;
    }

    @Override
    protected void method_11281(class_2371<class_1799> inventory) {
        this.inventory = inventory;
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new TroughScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        return this.field_11867;
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11014(nbt, lookup);
        // A fresh empty list is made before reading, so slots absent from the NBT load as empty
        // instead of keeping old stacks.
        this.inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        if (!this.method_54871(nbt)) {
            class_1262.method_5429(nbt, this.inventory, lookup);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11007(nbt, lookup);
        if (!this.method_54872(nbt)) {
            class_1262.method_5426(nbt, this.inventory, lookup);
        }
    }

    public static void tick(class_1937 world, class_2338 pos, TroughBlockEntity be) {
        if (!(world instanceof class_3218 serverWorld)) return;

        // Pre-increment means the feed check runs on every 20th server tick. Client worlds return
        // before the timer moves.
        if (++be.tickTimer < 20) return;
        be.tickTimer = 0;

        // Feed one adult, non-breeding animal standing next to the trough
        List<class_1429> animals = world.method_8390(class_1429.class,
                new class_238(pos).method_1014(1.0),
                candidate -> candidate.method_5618() == 0 && !candidate.method_6479());

        for (class_1429 animal : animals) {
            // The squared distance from the block centre must be at most 2.25, which is 1.5
            // blocks, so some animals in the box's corners are skipped. Example: an animal 1 east
            // and 1 north of the centre is at 2.0 and is fed; one 1.5 east and 0.5 up is at 2.5
            // and is skipped.
            if (animal.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > 2.25) continue;

            int slot = be.findFoodSlot(animal);
            if (slot == -1) continue;

            // This slot's stack is read before one item is taken, so the particles show the food
            // being eaten.
            class_1799 stack = be.method_11282().get(slot);

            animal.method_6480(null);

            serverWorld.method_14199(new class_2392(class_2398.field_11218, stack.method_7972()),
                    animal.method_23317(), animal.method_23323(0.5), animal.method_23321(),
                    6, 0.2, 0.2, 0.2, 0.0);
            serverWorld.method_8396(null, animal.method_24515(), class_3417.field_20614, class_3419.field_15254, 1.0f, 1.0f);

            // An emptied slot is set to the empty stack. method_5431 then also refreshes LEVEL,
            // and the break limits feeding to one animal per cycle.
            stack.method_7934(1);
            if (stack.method_7960()) be.method_11282().set(slot, class_1799.field_8037);
            be.method_5431();
            break;
        }
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        this.method_54873(null);
        class_1799 result = class_1262.method_5430(this.method_11282(), slot, amount);
        if (!result.method_7960()) {
            this.method_5431();
        }
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.method_54873(null);
        this.method_11282().set(slot, stack);
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        updateLevel();
    }

    @Override
    public void method_5431() {
        super.method_5431();
        updateLevel();
    }

    public boolean hasFoodFor(class_1429 animal) {
        return findFoodSlot(animal) != -1;
    }

    /**
     * Returns the index of the first non-empty slot that method_6481 accepts for this animal, or
     * -1 when none matches.
     */
    private int findFoodSlot(class_1429 animal) {
        class_2371<class_1799> inv = this.method_11282();
        for (int i = 0; i < inv.size(); i++) {
            class_1799 stack = inv.get(i);
            if (!stack.method_7960() && animal.method_6481(stack)) {
                return i;
            }
        }
        return -1;
    }

    private void updateLevel() {
        // With no world set there is no block state to update, so it returns.
        if (this.field_11863 == null) return;
        int level = getLevel();
        class_2680 state = this.method_11010();
        if (state.method_11654(TroughBlock.LEVEL) != level) {
            this.field_11863.method_8652(this.field_11867, state.method_11657(TroughBlock.LEVEL, level), 2);
        }
    }

    // Fill level 0-8, with each stack scaled as if its max count were 64
    private int getLevel() {
        // Example: 32 of a 64-stack item count 32, and 8 of a 16-stack item count 8 * 64 / 16 =
        // 32. A total of 64 over 320 capacity gives ceil(1.6) = 2. A single item of a 64-stack
        // gives ceil(8 / 320) = 1.
        int totalNormalised = 0;
        for (class_1799 slot : this.method_11282()) {
            if (slot.method_7960()) continue;
            totalNormalised += slot.method_7947() * 64 / slot.method_7914();
        }
        if (totalNormalised <= 0) return 0;
        int maxCapacity = this.method_11282().size() * 64;
        return Math.min(8, (int) Math.ceil(totalNormalised * 8.0 / maxCapacity));
    }

    @Override
    protected class_2561 method_17823() {
        // Translation key for the container title.
        return class_2561.method_43471("container.powered.trough");
    }
}
