/*
 * Makes a dispenser-style block act as a harvester. When the dispense step fires, it tries to
 * start mining the block its facing points at, and the HarvesterBlockEntity carries the work on in
 * server ticks. The block also opens the entity's screen on use, releases stored experience when
 * broken, and plays a success or fail sound.
 */
package net.quaremex.powered.content.block.custom;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.quaremex.powered.content.block.entity.custom.HarvesterBlockEntity;
import net.quaremex.powered.content.sound.ModSounds;

public class HarvesterBlock extends class_2315 {
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new HarvesterBlockEntity(pos, state);
    }

    public HarvesterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server opens the screen, and a null factory just skips it; both sides report
        // the use as handled.
        if (!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);
            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            }
        }

        return class_1269.field_5812;
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Experience is released before super runs, while the block entity at pos can still be
        // read.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            if (world.method_8321(pos) instanceof HarvesterBlockEntity harvester) {
                harvester.dropStoredXp(serverWorld, pos);
            }
        }
        return super.method_9576(world, pos, state, player);
    }

    @Override
    protected void method_10012(class_3218 world, class_2680 state, class_2338 pos) {
        // The dispenser's own ejecting step is not called; nothing happens unless the entity here
        // is a harvester.
        if (!(world.method_8321(pos) instanceof HarvesterBlockEntity harvester)) return;

        class_2350 dir = state.method_11654(field_10918);
        class_2338 targetPos = pos.method_10093(dir);
        class_2680 targetState = world.method_8320(targetPos);
        // A target qualifies only if it is not air, not a fluid block, and has non-negative
        // hardness, which rules out blocks reporting -1. startMining can still refuse, and
        // short-circuiting keeps it from being called for rejected targets.
        boolean canMine = !targetState.method_26215()
                && !(targetState.method_26204() instanceof class_2404)
                && targetState.method_26214(world, targetPos) >= 0;
        boolean started = canMine && harvester.startMining(targetPos, targetState);

        if (started) {
            world.method_8396(null, pos, ModSounds.HARVESTER_HARVEST, class_3419.field_15245, 1.0f, 1.0f);
        } else {
            world.method_8396(null, pos, ModSounds.HARVESTER_FAIL, class_3419.field_15245, 1.0f, 1.0f);
            // On failure a world event also fires at the harvester, with the facing direction's id
            // as its data.
            world.method_20290(2000, pos, dir.method_10146());
        }
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Ticking runs only on the server; the instanceof check filters entities, since the type
        // argument is not compared.
        return world.field_9236 ? null : (w, p, st, be) -> {
            if (be instanceof HarvesterBlockEntity harvester) {
                HarvesterBlockEntity.tick(w, p, st, harvester);
            }
        };
    }
}
