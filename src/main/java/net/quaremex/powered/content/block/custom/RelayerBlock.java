/*
 * Relays redstone power one way through a block with six possible facings: the neighbour that
 * FACING points at is the input, and its level is stored in POWER. That level is output, as weak
 * and as strong power, toward the opposite side. Placement and neighbour changes both run
 * updatePower. It reads the input, writes a changed level with full updates, and notifies the
 * neighbours of both the relay and its output target. Comparators read POWER directly, and
 * rotation and mirroring turn FACING.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class RelayerBlock extends class_2248 {

    public static final MapCodec<RelayerBlock> CODEC = method_54094(RelayerBlock::new);

    public static final class_2753 FACING =
            class_2741.field_12525;

    public static final class_2758 POWER =
            class_2758.method_11867("power", 0, 15);

    public RelayerBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces NORTH with POWER 0.
        method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043).method_11657(POWER, 0));
    }

    @Override
    public MapCodec<? extends RelayerBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The clicked face becomes FACING. Placing the relay on top of a block gives UP, so the
        // input is above and the output goes down into the clicked block.
        return this.method_9564().method_11657(FACING, ctx.method_7715());
    }

    /* =========================
       POWER LOGIC
       ========================= */

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos,
                               class_2680 oldState, boolean notify) {
        // Server only; sets the level right after the block is added.
        if (world.field_9236) return;
        updatePower(state, world, pos);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos,
                               class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.field_9236) return;

        updatePower(state, world, pos);
    }

    private void updatePower(class_2680 state, class_1937 world, class_2338 pos) {
        class_2350 inputDirection = state.method_11654(FACING);
        class_2338 inputPos = pos.method_10093(inputDirection);

        int newPower = readInputPower(world, inputPos, inputDirection);
        int oldPower = state.method_11654(POWER);

        // An unchanged level writes and notifies nothing. For example, input 12 against a stored 0
        // sets POWER to 12 with flag 3 and then sends the two notifications.
        if (newPower == oldPower) return;

        class_2680 newState = state.method_11657(POWER, newPower);
        world.method_8652(pos, newState, 3);

        // The output side is opposite the input
        class_2350 powerDirection = inputDirection.method_10153();

        // Update the whole neighborhood of the relay
        world.method_8452(pos, this);

        // Update the neighborhood of the output target
        class_2338 outPos = pos.method_10093(powerDirection);
        // A solid output block passes the relay's strong power on to its own neighbours, so they
        // must also recheck.
        world.method_8452(outPos, this);
    }

    private int readInputPower(class_1937 world, class_2338 inputPos, class_2350 inputDirection) {
        class_2680 inputState = world.method_8320(inputPos);

        // A block with comparator output reports that. Any other block reports the power it sends
        // toward the relay, a solid block also the strong power it is given; else 0.
        if (inputState.method_26221()) {
            return inputState.method_26176(world, inputPos);
        }

        return world.method_49808(inputPos, inputDirection);
    }

    /* =========================
       STOP POWER WHEN REMOVED
       ========================= */

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos,
                               class_2680 newState, boolean moved) {
        // Skipped when the block is moved or only its properties change. Otherwise both
        // neighbourhoods are notified so the target stops receiving the relay's power, and super
        // runs last.
        if (!moved && !state.method_27852(newState.method_26204())) {
            class_2350 powerDirection =
                    state.method_11654(FACING).method_10153();
            world.method_8452(pos, this);
            class_2338 outPos = pos.method_10093(powerDirection);
            world.method_8452(outPos, this);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /* =========================
       REDSTONE POWER OUTPUT
       ========================= */

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Only a query in the FACING direction, which comes from the neighbour on the output side,
        // gets POWER. Every other side, including the input, gets 0, so the relay never feeds its
        // own input.
        if (direction == state.method_11654(FACING)) {
            return state.method_11654(POWER);
        }
        return 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Strong power equals weak power, so a solid block on the output side is strongly powered.
        return method_9524(state, world, pos, direction);
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    /* =========================
       COMPARATOR SUPPORT
       ========================= */

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Comparator output equals POWER, in the range 0–15.
        return state.method_11654(POWER);
    }

    /* =========================
       ROTATION / MIRROR
       ========================= */

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING turns; the stored POWER level stays the same.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation that the mirror gives for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    /* =========================
       PROPERTIES
       ========================= */

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWER);
    }
}
