/*
 * A directional block backed by a DetectorBlockEntity that stores a single-item filter. The block
 * reads its POWERED property to give 15 toward FACING, and takes its comparator value from the
 * entity's getComparatorOutput. Interaction with an empty main hand takes the filter back, while
 * interaction with an item stores one copy of it and returns any previous filter to the player.
 * The entity is ticked through the ticker from method_31645 only while world.field_9236 is clear.
 * Replacing the block with a different block drops the stored filter at the block's centre.
 */
package net.quaremex.powered.content.block.custom;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.quaremex.powered.content.block.entity.custom.DetectorBlockEntity;

public class DetectorBlock extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 POWERED = class_2741.field_12484;

    // Each shape is a full cube made of a 4-pixel plate on the FACING side and the body behind it.
    private static final class_265 SHAPE_NORTH = class_259.method_1084(
            class_2248.method_9541(0, 0, 4, 16, 16, 16),
            class_2248.method_9541(0, 0, 0, 16, 16, 4)
    );
    private static final class_265 SHAPE_SOUTH = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 16, 16, 12),
            class_2248.method_9541(0, 0, 12, 16, 16, 16)
    );
    private static final class_265 SHAPE_WEST = class_259.method_1084(
            class_2248.method_9541(4, 0, 0, 16, 16, 16),
            class_2248.method_9541(0, 0, 0, 4, 16, 16)
    );
    private static final class_265 SHAPE_EAST = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 12, 16, 16),
            class_2248.method_9541(12, 0, 0, 16, 16, 16)
    );
    private static final class_265 SHAPE_UP = class_259.method_1084(
            class_2248.method_9541(0, 4, 0, 16, 16, 16),
            class_2248.method_9541(0, 0, 0, 16, 4, 16)
    );
    private static final class_265 SHAPE_DOWN = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 16, 12, 16),
            class_2248.method_9541(0, 12, 0, 16, 16, 16)
    );

    public DetectorBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default faces field_11043 and is unpowered.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING comes from ctx.method_7715(), and POWERED keeps its default of false.
        return this.method_9564().method_11657(FACING, ctx.method_7715());
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            case field_11033 -> SHAPE_DOWN;
            // The default branch covers field_11036 and any other value.
            default -> SHAPE_UP;
        };
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The strong output is 15 only while POWERED is set and only toward FACING. The weak
        // output below uses the same rule.
        return state.method_11654(POWERED) && direction == state.method_11654(FACING) ? 15 : 0;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) && direction == state.method_11654(FACING) ? 15 : 0;
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Returns 0 when there is no entity at pos or it is of another type.
        class_2586 be = world.method_8321(pos);
        if (be instanceof DetectorBlockEntity detector) {
            return detector.getComparatorOutput();
        }
        return 0;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_3965 hit) {
        // Filter changes are only made when world.field_9236 is clear.
        if (world.field_9236) return class_1269.field_5812;
        class_2586 be = world.method_8321(pos);
        if (be instanceof DetectorBlockEntity detector) {
            class_1799 held = player.method_6047();
            // With an empty hand and no stored filter, nothing changes, but the handler still
            // returns field_21466.
            if (held.method_7960()) {
                class_1799 current = detector.getFilterStack();
                if (!current.method_7960()) {
                    // The filter is cleared before a copy is handed out, so the item is never both
                    // stored and returned. If method_7394 cannot take the copy, method_7328 is
                    // used instead.
                    detector.setFilterStack(class_1799.field_8037);
                    if (!player.method_31548().method_7394(current.method_7972())) {
                        player.method_7328(current.method_7972(), false);
                    }
                    world.method_8396(null, pos, class_3417.field_14770, class_3419.field_15245, 1.0F, 1.0F);
                }
            } else {
                // Any old filter is handed back before being overwritten, so replacing the filter
                // does not lose it.
                class_1799 existing = detector.getFilterStack();
                if (!existing.method_7960() && !player.method_31548().method_7394(existing.method_7972())) {
                    player.method_7328(existing.method_7972(), false);
                }
                // Only a copy with a count of 1 is stored. The held stack loses one item unless
                // method_7337 is true, so a stack of 10 becomes 9.
                detector.setFilterStack(held.method_46651(1));
                if (!player.method_7337()) held.method_7934(1);
                world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 1.0F, 1.0F);
            }
            return class_1269.field_21466;
        }
        // Returns field_5811 when there is no matching entity at pos.
        return class_1269.field_5811;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The filter is dropped only when the block becomes a different block, not when only
        // FACING or POWERED changes.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof DetectorBlockEntity detector) {
                class_1799 filterItem = detector.getFilterStack();
                if (!filterItem.method_7960()) {
                    class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, filterItem);
                }
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DetectorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // When world.field_9236 is set there is no ticker. Otherwise the type check guards the
        // call to the static tick method.
        return world.field_9236 ? null : (w, p, s, be) -> {
            if (be instanceof DetectorBlockEntity detector) {
                DetectorBlockEntity.tick(w, p, s, detector);
            }
        };
    }
}
