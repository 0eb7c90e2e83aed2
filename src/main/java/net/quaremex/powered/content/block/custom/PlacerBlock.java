/*
 * Reacts to method_10012 by taking a block item from a PlacerBlockEntity's inventory and running
 * its method_7712 at the neighbouring position in the facing direction. The slot is chosen by the
 * block entity using the world's field_9229. Success emits world event 1000. An empty inventory, a
 * non-block item or a failed placement all go to fail, which emits events 1001 and 2000 instead.
 * Clicking the block passes its block entity to the player's method_17355.
 */
package net.quaremex.powered.content.block.custom;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2968;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.quaremex.powered.content.block.entity.custom.PlacerBlockEntity;

public class PlacerBlock extends class_2315 {
    public PlacerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PlacerBlockEntity(pos, state);
    }

    @Override
    protected void method_10012(class_3218 world, class_2680 state, class_2338 pos) {
        // If the block entity here is not a PlacerBlockEntity, nothing happens at all, not even
        // the fail events.
        if (world.method_8321(pos) instanceof PlacerBlockEntity be) {
            class_2350 facing = state.method_11654(field_10918);
            int slot = be.chooseNonEmptySlot(world.field_9229);
            // A negative slot from chooseNonEmptySlot means no slot holds an item.
            if (slot < 0) {
                fail(world, pos, facing);
                return;
            }
            class_1799 stack = be.method_5438(slot);
            if (stack.method_7909() instanceof class_1747 blockItem) {
                // The context targets the neighbour in the facing direction, with
                // facing.method_10153 passed as the last argument.
                class_1750 context = new class_2968(world, pos.method_10093(facing), facing, stack, facing.method_10153());
                if (blockItem.method_7712(context).method_23665()) {
                    world.method_20290(1000, pos, 0);
                } else {
                    fail(world, pos, facing);
                }
            } else {
                fail(world, pos, facing);
            }
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The hand-off only happens when field_9236 is false. The method still returns field_5812
        // either way.
        if (!world.field_9236 && world.method_8321(pos) instanceof PlacerBlockEntity placer) {
            player.method_17355(placer);
        }
        return class_1269.field_5812;
    }

    private static void fail(class_3218 world, class_2338 pos, class_2350 facing) {
        world.method_20290(1001, pos, 0);
        // The second event carries facing.method_10146 as its data value.
        world.method_20290(2000, pos, facing.method_10146());
    }
}
