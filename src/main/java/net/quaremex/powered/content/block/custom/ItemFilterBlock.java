/*
 * A filter block that stores a one-item template and a held stack in ItemFilterBlockEntity, which
 * does the per-tick work on the server. Players set or clear the template by hand, redstone power
 * turns the block off through ENABLED, comparators read a value from the entity, and removing the
 * block scatters both stacks.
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
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.quaremex.powered.content.block.entity.custom.ItemFilterBlockEntity;

import org.jetbrains.annotations.Nullable;

public class ItemFilterBlock extends class_2248 implements class_2343 {
    /**
     * True while the block is not redstone-powered; placement and neighbor updates both keep it
     * equal to the negation of the power state.
     */
    public static final class_2746 ENABLED = class_2741.field_12515;

    /**
     * Coordinates are in pixels from 0 to 16: solid west and east walls, north and south walls
     * fitted between them, and a 3-pixel roof, leaving the bottom open.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(0, 0, 0, 2, 16, 16), // west
            class_2248.method_9541(14, 0, 0, 16, 16, 16), // east
            class_2248.method_9541(2, 0, 0, 14, 16, 2), // north
            class_2248.method_9541(2, 0, 14, 14, 16, 16), // south
            class_2248.method_9541(0, 13, 0, 16, 16, 16) // up
    );

    public ItemFilterBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(ENABLED, true));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // A block placed while already powered starts disabled, matching what the next neighbor
        // update would set.
        return method_9564().method_11657(ENABLED, !ctx.method_8045().method_49803(ctx.method_8037()));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ENABLED);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client reports success without touching the filter; only the server changes the
        // stacks.
        if (world.field_9236) return class_1269.field_5812;
        class_2586 be = world.method_8321(pos);
        if (be instanceof ItemFilterBlockEntity filter) {
            class_1799 held = player.method_6047();
            // An empty hand removes the template. The filter is cleared first, then a copy goes to
            // the inventory, or onto the ground if insertion fails. Nothing happens when no
            // template is set.
            if (held.method_7960()) {
                class_1799 current = filter.getFilterStack();
                if (!current.method_7960()) {
                    filter.setFilterStack(class_1799.field_8037);
                    if (!player.method_31548().method_7394(current.method_7972())) {
                        player.method_7328(current.method_7972(), false);
                    }
                    world.method_8396(null, pos, class_3417.field_14770, class_3419.field_15245, 1.0f, 1.0f);
                }
            } else {
                // With an item in hand, any previous template is returned the same way, then a
                // one-count copy of the held stack becomes the new template. For example, holding
                // 16 leaves 15, or still 16 in creative mode.
                class_1799 existing = filter.getFilterStack();
                if (!existing.method_7960() && !player.method_31548().method_7394(existing.method_7972())) {
                    player.method_7328(existing.method_7972(), false);
                }
                filter.setFilterStack(held.method_46651(1));
                if (!player.method_7337()) held.method_7934(1);
                world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.field_21466;
        }
        // Pass lets other handling continue when the entity at pos is missing or of another type.
        return class_1269.field_5811;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.field_9236) return;
        boolean powered = world.method_49803(pos);
        boolean enabled = state.method_11654(ENABLED);
        // The filter is enabled exactly when it is not powered
        if (powered == enabled) {
            world.method_8652(pos, state.method_11657(ENABLED, !powered), 2);
        }
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        class_2586 be = world.method_8321(pos);
        if (be instanceof ItemFilterBlockEntity filter) {
            // The comparator strength comes entirely from the entity, and is 0 when it is absent.
            return filter.getComparatorOutput();
        }
        return 0;
    }


    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ItemFilterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.field_9236 ? null : (w, p, s, be) -> {
            if (be instanceof ItemFilterBlockEntity filter) {
                ItemFilterBlockEntity.tick(w, p, s, filter);
            }
        };
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Drops happen only when the block itself changes, so toggling ENABLED, which keeps the
        // same block, leaves both stacks in place.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ItemFilterBlockEntity filter) {
                class_1799 held = filter.getHeldStack();
                if (!held.method_7960()) {
                    class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, held);
                }
                class_1799 filterItem = filter.getFilterStack();
                if (!filterItem.method_7960()) {
                    class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, filterItem);
                }
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
