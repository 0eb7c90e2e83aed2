/*
 * A lantern that stays lit until the block it hangs from or stands on gives it power, then goes
 * dark. Power is read from above when field_16545 is set and from below otherwise. Neighbour
 * updates queue a tick 2 later whenever LIT disagrees with that reading, and the tick sets LIT to
 * match. Each switch-off is logged in a list kept per world. Eight switch-offs at one position
 * within the last 60 ticks of method_8510 time block relighting and queue a retry 160 ticks later.
 * While lit, it sends weak power to five sides and strong power to one.
 */
package net.quaremex.powered.content.block.custom;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3749;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class RedstoneLanternBlock extends class_3749 {
    public static final class_2746 LIT = class_2741.field_12548;

    /**
     * Lists are kept per world and shared by all lanterns in that world. Entries are appended in
     * time order, so the oldest entry is always at index 0.
     */
    private static final Map<class_1922, List<BurnoutEntry>> BURNOUT_MAP = new WeakHashMap<>();

    public RedstoneLanternBlock(class_4970.class_2251 settings) {
        super(settings);
        // New lanterns start lit, with field_16545 and field_26441 false.
        this.method_9590(this.method_9564()
                .method_11657(field_16545, false)
                .method_11657(field_26441, false)
                .method_11657(LIT, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(LIT);
    }

    /**
     * Returns true when the support side is powered: above via method_10084 for a hanging lantern,
     * below via method_10074 otherwise.
     */
    protected boolean shouldUnpower(class_1937 world, class_2338 pos, class_2680 state) {
        return state.method_11654(field_16545)
                ? world.method_49807(pos.method_10084(), class_2350.field_11036)
                : world.method_49807(pos.method_10074(), class_2350.field_11033);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // All six neighbours are told on placement, and again on removal unless the block moved.
        for (class_2350 direction : class_2350.values()) {
            world.method_8452(pos.method_10093(direction), this);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!moved) {
            for (class_2350 direction : class_2350.values()) {
                world.method_8452(pos.method_10093(direction), this);
            }
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // A tick is needed only when the lantern is lit while powered, or dark while unpowered.
        // The method_8677 check stops duplicate ticks from being queued.
        if (state.method_11654(LIT) == this.shouldUnpower(world, pos, state)
                && !world.method_8397().method_8677(pos, this)) {
            world.method_39279(pos, this, 2);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean powered = this.shouldUnpower(world, pos, state);
        List<BurnoutEntry> list = BURNOUT_MAP.get(world);
        // Entries more than 60 ticks old are dropped from the front. For example, an entry at time
        // 100 survives a tick at 160, since 60 > 60 is false, and is removed at 161.
        while (list != null && !list.isEmpty() && world.method_8510() - list.get(0).time() > 60L) {
            list.remove(0);
        }

        if (state.method_11654(LIT)) {
            if (powered) {
                world.method_8652(pos, state.method_11657(LIT, false), 3);
                // The switch-off has already been written before the check. This call logs it, and
                // the eighth logged switch-off here triggers event 1502 and a retry.
                if (isBurnedOut(world, pos, true)) {
                    world.method_20290(1502, pos, 0);
                    // After 160 ticks every entry from this burst is older than 60 and gets
                    // pruned, so an unpowered lantern can relight then.
                    world.method_39279(pos, world.method_8320(pos).method_26204(), 160);
                }
            }
        } else if (!powered && !isBurnedOut(world, pos, false)) {
            world.method_8652(pos, state.method_11657(LIT, true), 3);
        }
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(LIT)) {
            return 0;
        } else {
            // For example, a standing lit lantern gives 15 to every direction except field_11036,
            // and a hanging one to every direction except field_11033.
            return state.method_11654(field_16545) ? (direction != class_2350.field_11033 ? 15 : 0)
                    : (direction != class_2350.field_11036 ? 15 : 0);
        }
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(LIT)) {
            return 0;
        } else {
            // Strong power goes only into the block opposite its support, as a torch's does.
            return state.method_11654(field_16545) ? (direction == class_2350.field_11036 ? 15 : 0)
                    : (direction == class_2350.field_11033 ? 15 : 0);
        }
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    private static boolean isBurnedOut(class_1937 world, class_2338 pos, boolean addNew) {
        // The world's list is created empty on first use.
        List<BurnoutEntry> list = BURNOUT_MAP.computeIfAbsent(world, w -> Lists.newArrayList());
        if (addNew) {
            list.add(new BurnoutEntry(pos.method_10062(), world.method_8510()));
        }
        int count = 0;
        for (BurnoutEntry entry : list) {
            // Only entries at this same position are counted, and the scan returns as soon as the
            // count reaches 8.
            if (entry.pos().equals(pos) && ++count >= 8) {
                return true;
            }
        }
        return false;
    }

    private record BurnoutEntry(class_2338 pos, long time) {
    }
}
