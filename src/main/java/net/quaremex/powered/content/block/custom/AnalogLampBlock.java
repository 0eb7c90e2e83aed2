/*
 * Defines a lamp whose POWER property tracks the redstone power it receives and whose TINT
 * property cycles when a player uses it. The server updates POWER on placement and on neighbor
 * changes, and comparators read POWER back unchanged.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.quaremex.powered.content.block.other.AnalogLampTint;
import net.quaremex.powered.content.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

public class AnalogLampBlock extends class_2248 {
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);
    public static final class_2754<AnalogLampTint> TINT = class_2754.method_11850("tint", AnalogLampTint.class);

    public static final MapCodec<AnalogLampBlock> CODEC = method_54094(AnalogLampBlock::new);


    public AnalogLampBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts unpowered with the default tint; placement overwrites POWER at once.
        method_9590(method_9595().method_11664()
                .method_11657(POWER, 0)
                .method_11657(TINT, AnalogLampTint.DEFAULT));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Takes the strongest signal reaching the placement spot, so a lamp placed beside a line
        // of strength 12 starts at 12 without waiting for a neighbor update.
        return this.method_9564()
                .method_11657(POWER, ctx.method_8045().method_49804(ctx.method_8037()));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWER, TINT);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client only reports success; the tint change, the saved state and the sound happen
        // on the server, which reports consume.
        if (world.field_9236)
            return class_1269.field_5812;

        // Sneaking steps back one tint and otherwise steps forward one; how the ends wrap is left
        // to AnalogLampTint.
        AnalogLampTint newTint = player.method_5715() ? state.method_11654(TINT).previous() : state.method_11654(TINT).next();
        world.method_8501(pos, state.method_11657(TINT, newTint));
        world.method_8396(null, pos, ModSounds.CHANGE_COLOR, class_3419.field_15245, 1.0f, 0.6f);
        return class_1269.field_21466;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.field_9236)
            return;

        int powerLevel = world.method_49804(pos);
        // The state is written only when the level changes, which avoids needless block updates.
        // Flag 3 both notifies neighbors and sends the change to clients.
        if (powerLevel != state.method_11654(POWER)) {
            world.method_8652(pos, state.method_11657(POWER, powerLevel), 3);
        }
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return state.method_11654(POWER);
    }
}
