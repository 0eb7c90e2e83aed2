/*
 * Links the trough block to its block entity. The server ticks it for feeding, using the block
 * opens its screen, and replacing the block scatters what it holds. The block keeps no inventory
 * itself, and LEVEL is the only state it stores.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.quaremex.powered.content.block.entity.custom.TroughBlockEntity;

/**
 * Holds food in five slots and feeds one adjacent animal per cycle. LEVEL shows the fill, 0 to 8,
 * as TroughBlockEntity computes it.
 */
public class TroughBlock extends class_2248 implements class_2343 {
    public static final MapCodec<TroughBlock> CODEC = method_54094(TroughBlock::new);

    public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 8);

    public TroughBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(LEVEL, 0));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TroughBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // There is no ticker on the client, so feeding and LEVEL updates run only on the server.
        return world.field_9236 ? null : (w, p, s, be) -> {
            if (be instanceof TroughBlockEntity trough) {
                TroughBlockEntity.tick(w, p, trough);
            }
        };
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof TroughBlockEntity trough) {
            // The block entity itself is passed as the screen factory, and it is opened on the
            // server only.
            player.method_17355(trough);
        }
        // Success is returned on both sides, so the client also treats the use as handled.
        return class_1269.field_5812;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Drops the slots' contents only when the block becomes a different block. It must run
        // before super, which removes the block entity holding them.
        class_1264.method_54291(state, newState, world, pos);
        super.method_9536(state, world, pos, newState, moved);
    }
}
