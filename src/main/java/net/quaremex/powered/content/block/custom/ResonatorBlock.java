package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.quaremex.powered.content.block.entity.custom.ResonatorBlockEntity;

/**
 * A transmitter sends the power it reads from its back and horizontal sides along FACING to the
 * first resonator facing back at it, which then emits that power as a receiver. POWER is the
 * level carried by either end; RECEIVING marks the receiving end.
 */
public class ResonatorBlock extends class_2248 implements class_2343 {
    /**
     * The codec rebuilds the block from its settings alone.
     */
    public static final MapCodec<ResonatorBlock> CODEC = method_54094(ResonatorBlock::new);

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2758 POWER = class_2741.field_12511;
    public static final class_2746 RECEIVING = class_2746.method_11825("receiving");

    public ResonatorBlock(class_4970.class_2251 settings) {
        super(settings);
        // A new resonator starts facing north at power 0 as a transmitter. RECEIVING is only set
        // to true elsewhere.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWER, 0)
                .method_11657(RECEIVING, false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property used in the default state must be listed here, or setting it on a state
        // fails.
        builder.method_11667(FACING, POWER, RECEIVING);
    }

    /**
     * The beam goes the way the player looks, so a receiver is placed looking back at its
     * transmitter.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placement sets only FACING, so a freshly placed resonator is always a transmitter at
        // power 0.
        return this.method_9564().method_11657(FACING, ctx.method_7715());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ResonatorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // When field_9236 is set, no ticker is returned, so ticking happens only in the other kind
        // of world.
        return world.field_9236 ? null : (w, p, s, be) -> {
            // A block entity of another type at this position is skipped rather than cast.
            if (be instanceof ResonatorBlockEntity resonator) {
                ResonatorBlockEntity.tick(w, p, s, resonator);
            }
        };
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Same forwarding as method_9612, so the input is read as soon as the block is added.
        updateInput(world, pos, state);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
        updateInput(world, pos, state);
    }

    /**
     * A receiving resonator takes its level from its transmitter, so only a transmitting one reads
     * its neighbours.
     */
    private static void updateInput(class_1937 world, class_2338 pos, class_2680 state) {
        // Receivers return here without reading neighbours, so a neighbour change can never
        // overwrite the level their transmitter pushed.
        if (world.field_9236 || state.method_11654(RECEIVING)) return;
        if (world.method_8321(pos) instanceof ResonatorBlockEntity resonator) {
            resonator.onInputChanged(world, pos, state);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A state change that keeps the block, such as a new POWER or RECEIVING, does not count as
        // removal. Only a real replacement reaches the block entity and super.
        if (!state.method_27852(newState.method_26204())) {
            if (world.method_8321(pos) instanceof ResonatorBlockEntity resonator) {
                resonator.onBlockRemovedOrMoved(world, moved);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        // True for every state, transmitters included; a transmitter still reports 0 below.
        return true;
    }

    /**
     * Only a receiver emits, on every side, the level its transmitter pushed to it.
     */
    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(RECEIVING)) return 0;
        // With no resonator block entity present, the receiver emits 0.
        return world.method_8321(pos) instanceof ResonatorBlockEntity resonator ? resonator.getReceivedPower() : 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Both power queries give the same level on every side.
        return this.method_9524(state, world, pos, direction);
    }
}
