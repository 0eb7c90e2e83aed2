/*
 * Moves items one at a time along a chain of single-slot pipe blocks. When the cooldown runs out,
 * tick first tries pushItem toward the FACING side. The item can go into an inventory, into a pipe
 * facing the same way, or out into the world over a replaceable block. Only if that fails does
 * pullItem take one item from the inventory behind. The wait is reset from
 * CopperPipeBlock.getTransferCooldown on the current state, and the sided inventory methods let
 * other code insert only into an empty slot.
 */
package net.quaremex.powered.content.block.entity.custom;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.custom.CopperPipeBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

public class CopperPipeBlockEntity extends class_2586 implements class_1278 {
    private static final int[] SLOTS = {0};
    private class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * The cooldown starts at 0, so the first tick takes it to -1 and the pipe acts at once.
     */
    private int cooldown;

    public CopperPipeBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.COPPER_PIPE, pos, state);
    }

    /**
     * If getTransferCooldown returned 4, the pipe would act on every fourth call. A held item that
     * can't be delivered blocks pulling. An empty pipe pulls on the same call in which its push
     * fails, so an item pulled now is pushed at the next action at the earliest.
     */
    public static void tick(class_2680 state, CopperPipeBlockEntity pipe) {
        if (--pipe.cooldown <= 0) {
            pipe.cooldown = CopperPipeBlock.getTransferCooldown(state);
            if (!pipe.pushItem()) {
                pipe.pullItem();
            }
        }
    }

    // Slots of the inventory reachable from the given side
    private static int[] getAvailableSlots(class_1263 inventory, class_2350 side) {
        return inventory instanceof class_1278 sidedInventory
                ? sidedInventory.method_5494(side)
                : buildSlots(inventory.method_5439());
    }

    /**
     * Example: size 3 gives {0, 1, 2}. Size 0 gives an empty array, so pullItem finds nothing to
     * take.
     */
    private static int[] buildSlots(int size) {
        int[] slots = new int[size];

        for (int i = 0; i < slots.length; i++) {
            slots[i] = i;
        }
        return slots;
    }

    /**
     * Plain inventories allow every extraction, while sided ones decide per slot, stack and side.
     */
    private static boolean canExtract(class_1263 inventory, class_1799 stack, int slot, class_2350 side) {
        return !(inventory instanceof class_1278 sidedInventory) || sidedInventory.method_5493(slot, stack, side);
    }

    // Delivers the held item to the block in the direction of the FACING state.
    private boolean pushItem() {
        // Returns true when the slot changed or an item was thrown out. False sends tick on to
        // pullItem, which returns at once while the slot is occupied.
        class_1799 stack = inventory.getFirst();
        if (stack.method_7960()) return false; // there is nothing to push

        class_2350 output = method_11010().method_11654(CopperPipeBlock.FACING); // Where to push
        class_2338 outputPos = this.field_11867.method_10093(output);
        assert field_11863 != null;

        class_1263 target = class_2614.method_11250(this.field_11863, outputPos);

        // A solid block with no inventory at the output leaves the item held, and the pipe retries
        // at every later action.
        if (target == null) {
            // No inventory and a replaceable block at the output - the item is thrown out
            if (field_11863.method_8320(outputPos).method_45474()) {
                spitItem(output);
                return true;
            }
            return false;
        }

        // If another pipe is at the output - it must point the same way as this one
        if (target instanceof CopperPipeBlockEntity otherPipe) {
            // Example: a pipe facing north accepts only a north-facing pipe in front of it. A pipe
            // facing back toward this one is refused, so two pipes never pass an item back and
            // forth.
            class_2350 otherInput = otherPipe.method_11010().method_11654(CopperPipeBlock.FACING);
            if (otherInput != output) return false;
        }

        // The count of the returned stack is compared with the held count. Equal counts mean
        // nothing was taken, so the slot stays untouched and false is returned.
        class_1799 single = stack.method_7972();
        class_1799 remaining = class_2614.method_11260(this, target, single, output.method_10153());

        // Unable to deliver - continue waiting
        if (remaining.method_7947() == stack.method_7947()) return false;

        // A partial delivery keeps the rest in the slot, and a full delivery leaves the empty
        // stack. method_5431 is then called on both the target and this pipe.
        inventory.set(0, remaining.method_7960() ? class_1799.field_8037 : remaining);
        target.method_5431();
        method_5431();
        return true;
    }

    // We drag 1 item from the inventory behind us if our slot is empty.
    private void pullItem() {
        if (!inventory.getFirst().method_7960()) return; // the slot is already occupied

        class_2350 output = method_11010().method_11654(CopperPipeBlock.FACING);
        class_2350 input  = output.method_10153();
        // Block behind
        assert field_11863 != null;
        class_1263 source = class_2614.method_11250(this.field_11863, this.field_11867.method_10093(input));
        if (source == null) return;

        // If another pipe is behind - it must also point to us
        if (source instanceof CopperPipeBlockEntity otherPipe) {
            if (otherPipe.method_11010().method_11654(CopperPipeBlock.FACING) != output) return;
        }

        // The source is asked for its slots on the side that touches this pipe. The first
        // non-empty slot it allows gives up one item, and the loop stops. Example: with slot 0
        // empty and slot 1 holding 5, slot 1 is left with 4 and this pipe gets 1.
        for (int slot : getAvailableSlots(source, output)) {
            class_1799 stack = source.method_5438(slot);
            if (!stack.method_7960() && canExtract(source, stack, slot, output)) {
                class_1799 extracted = source.method_5434(slot, 1);
                if (!extracted.method_7960()) {
                    inventory.set(0, extracted);
                    source.method_5431();
                    method_5431();
                    return;
                }
            }
        }
    }

    // When there is no inventory at the output and the block there is replaceable -
    // it throws an item into the world.
    private void spitItem(class_2350 output) {
        class_1799 stack = inventory.getFirst();
        if (stack.method_7960() || field_11863 == null) return;

        // Only one item leaves, and any rest stays in the slot for the next action.
        class_1799 toShoot = stack.method_7971(1);

        // Item spawn position on the exit side
        double x = this.field_11867.method_10263() + 0.5 + output.method_10148() * 0.65;
        // The 0.65 offset from the centre puts the spawn just outside the output face: facing east
        // gives x + 1.15, y + 0.5, z + 0.5.
        double y = this.field_11867.method_10264() + 0.5 + output.method_10164() * 0.65;
        double z = this.field_11867.method_10260() + 0.5 + output.method_10165() * 0.65;

        double vx, vy, vz;
        // A downward output replaces that position with one 0.4 below the block's base. It adds a
        // random horizontal drift of at most 0.005 each way and a fixed fall speed of 0.2.
        if (output == class_2350.field_11033) {
            //Falling Out
            x = this.field_11867.method_10263() + 0.5;
            y = this.field_11867.method_10264() - 0.4;
            z = this.field_11867.method_10260() + 0.5;

            vx = (field_11863.field_9229.method_43058() - 0.5) * 0.01;
            vy = -0.2;
            vz = (field_11863.field_9229.method_43058() - 0.5) * 0.01;
        } else {
            // Exit in the same direction it was pushed
            double speed = 0.15;
            vx = output.method_10148() * speed;
            vy = output.method_10164() * speed;
            vz = output.method_10165() * speed;
        }

        class_1542 itemEntity = new class_1542(field_11863, x, y, z, toShoot);

        itemEntity.method_18800(vx, vy, vz);

        field_11863.method_8649(itemEntity);

        if (field_11863 instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11204,
                    x, y, z,
                    6,     // number of particles
                    0.05, 0.05, 0.05,
                    0.01);
        }

        field_11863.method_8396(null, this.field_11867, class_3417.field_15197, class_3419.field_15245, 0.4f, 1.0f);

        method_5431();
    }

    // SidedInventory
    @Override public int[] method_5494(class_2350 side) { return SLOTS; }
    @Override public int    method_5444() { return 1; }
    @Override public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
        return inventory.getFirst().method_7960();
    }
    @Override public boolean method_5493(int slot, class_1799 stack, class_2350 dir) { return true; }

    // Inventory
    @Override public int      method_5439() { return 1; }
    @Override public boolean method_5442() { return inventory.getFirst().method_7960(); }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(inventory, slot);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The passed stack itself is cut to one item before it is stored, so the caller's own
        // stack object ends with a count of 1 too.
        if (!stack.method_7960()) stack.method_7939(1);
        inventory.set(slot, stack);
        method_5431();
    }

    @Override public boolean method_5443(class_1657 player) { return true; }

    @Override
    public void method_5448() {
        inventory.clear();
        method_5431();
    }

    // NBT
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11014(nbt, lookup);
        // A fresh one-slot list is filled from the NBT, and the saved cooldown lets the countdown
        // resume where it stopped.
        this.inventory = class_2371.method_10213(1, class_1799.field_8037);
        class_1262.method_5429(nbt, this.inventory, lookup);
        this.cooldown = nbt.method_10550("Cooldown");
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11007(nbt, lookup);
        class_1262.method_5426(nbt, this.inventory, lookup);
        nbt.method_10569("Cooldown", this.cooldown);
    }
}
