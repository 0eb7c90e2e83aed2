package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * The latch without side inputs: each rising edge of the front input flips the output. Use still
 * toggles it as on the latch.
 */
public class ToggleLatchBlock extends LatchBlock {
    public static final MapCodec<ToggleLatchBlock> CODEC = method_54094(ToggleLatchBlock::new);

    public ToggleLatchBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2312> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Here POWERED holds the front input seen on the previous tick, not the output.
        boolean wasFrontPowered = state.method_11654(POWERED);
        boolean nowFront = this.method_9990(world, pos, state);
        boolean emitting = state.method_11654(EMITTING);
        // Only off-to-on flips the output. Holding the input high or dropping it leaves EMITTING
        // alone.
        if (!wasFrontPowered && nowFront) {
            emitting = !emitting;
        }

        // POWERED keeps the last seen input so the next tick can tell a rising edge.
        class_2680 newState = state.method_11657(POWERED, nowFront).method_11657(EMITTING, emitting);
        // An unchanged state causes no write and no neighbour update.
        if (newState != state) {
            world.method_8652(pos, newState, 3);
            this.method_9997(world, pos, newState);
        }
    }
}
