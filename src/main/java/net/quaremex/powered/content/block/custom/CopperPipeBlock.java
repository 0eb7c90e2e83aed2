/*
 * Defines a directional, waterloggable copper pipe that can oxidize through its parent block type
 * and has a block entity ticked on the server. FACING chooses one of six prebuilt outline shapes
 * and follows rotation and mirroring. A static helper maps the state's oxidation stage to a
 * transfer cooldown. Comparators read the block entity's inventory fill, and the pipe's items are
 * dropped only when it is replaced by a block that is not a pipe.
 */
package net.quaremex.powered.content.block.custom;

import net.minecraft.class_1264;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5812;
import net.minecraft.class_5955;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.entity.custom.CopperPipeBlockEntity;

public class CopperPipeBlock extends class_5812
        implements class_2343,
        class_3737 {

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Each shape joins a 10x10 flange, 3 pixels deep on the facing side, with an 8x8 tube that
     * runs the other 13 pixels to the opposite face. Coordinates are in sixteenths of a block.
     */
    private static final class_265 NORTH_SHAPE = class_259.method_1084(
            class_2248.method_9541(3, 3, 0, 13, 13, 3),
            class_2248.method_9541(4, 4, 3, 12, 12, 16)
    );
    private static final class_265 SOUTH_SHAPE = class_259.method_1084(
            class_2248.method_9541(3, 3, 13, 13, 13, 16),
            class_2248.method_9541(4, 4, 0, 12, 12, 13)
    );
    private static final class_265 EAST_SHAPE = class_259.method_1084(
            class_2248.method_9541(13, 3, 3, 16, 13, 13),
            class_2248.method_9541(0, 4, 4, 13, 12, 12)
    );
    private static final class_265 WEST_SHAPE = class_259.method_1084(
            class_2248.method_9541(0, 3, 3, 3, 13, 13),
            class_2248.method_9541(3, 4, 4, 16, 12, 12)
    );
    private static final class_265 UP_SHAPE = class_259.method_1084(
            class_2248.method_9541(3, 13, 3, 13, 16, 13),
            class_2248.method_9541(4, 0, 4, 12, 13, 12)
    );
    private static final class_265 DOWN_SHAPE = class_259.method_1084(
            class_2248.method_9541(3, 0, 3, 13, 3, 13),
            class_2248.method_9541(4, 3, 4, 12, 16, 12)
    );

    public CopperPipeBlock(class_5955.class_5811 oxidationLevel, class_4970.class_2251 settings) {
        super(oxidationLevel, settings);
        // Default state faces north and is dry; placement sets both properties.
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    /**
     * The cooldown depends only on block identity, and each waxed variant matches its unwaxed
     * stage. Any state not among the six listed pipes, including the unoxidized pipes, gets 10.
     */
    public static int getTransferCooldown(class_2680 state) {
        if (state.method_27852(ModBlocks.EXPOSED_COPPER_PIPE) || state.method_27852(ModBlocks.WAXED_EXPOSED_COPPER_PIPE)) {
            return 15; // Slower at exposed stage
        }
        if (state.method_27852(ModBlocks.WEATHERED_COPPER_PIPE) || state.method_27852(ModBlocks.WAXED_WEATHERED_COPPER_PIPE)) {
            return 20; // Even slower
        }
        if (state.method_27852(ModBlocks.OXIDIZED_COPPER_PIPE) || state.method_27852(ModBlocks.WAXED_OXIDIZED_COPPER_PIPE)) {
            return 25; // Slowest
        }
        return 10; // Fastest when unoxidized
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        // The pipe faces away from the player's look direction: looking north places a pipe facing
        // south, with its flange on the south face. It is waterlogged only when the spot holds
        // still water, not flowing water.
        return this.method_9564()
                .method_11657(FACING, ctx.method_7715().method_10153())
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return method_9598(state, mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // A waterlogged pipe schedules a water tick on every neighbor change, at water's
            // normal tick rate, so its water can spread into the changed surroundings.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The switch covers all six directions, so it needs no default branch.
        return switch (state.method_11654(FACING)) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11039 -> WEST_SHAPE;
            case field_11036 -> UP_SHAPE;
            case field_11033 -> DOWN_SHAPE;
        };
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        // Waterlogged pipes report still, non-falling water; dry pipes defer to the parent.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // The comparator level comes from the block entity's inventory contents, computed the same
        // way as for container blocks.
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CopperPipeBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Clients get no ticker. The lambda ignores the type argument and relies on the instanceof
        // test.
        if (world.field_9236) {
            return null;
        }
        return (level, blockPos, blockState, blockEntity) -> {
            if (blockEntity instanceof CopperPipeBlockEntity pipe) {
                CopperPipeBlockEntity.tick(blockState, pipe);
            }
        };
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Ageing, waxing or scraping makes another pipe, which keeps this block entity and its items.
        if (newState.method_26204() instanceof CopperPipeBlock) return;
        // For any other replacement, the pipe's items are scattered into the world before the
        // parent's replacement handling runs.
        class_1264.method_54291(state, newState, world, pos);
        super.method_9536(state, world, pos, newState, moved);
    }
}
