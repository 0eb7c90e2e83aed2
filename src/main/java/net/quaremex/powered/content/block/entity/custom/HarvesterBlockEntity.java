/*
 * Runs a block entity that, once startMining gives it a target position, spends a number of ticks
 * scaled by the target's hardness breaking that block. It then waits two ticks and pulls nearby
 * item entities into its nine-slot inventory and nearby orb entities into a stored XP counter. The
 * static tick does the work, startMining arms it and reset disarms it. mining, targetPos,
 * progress, maxProgress and collectCountdown are the state these three share. The inventory and
 * stored XP are written to NBT and exposed through the inventory interface and a screen handler.
 */
package net.quaremex.powered.content.block.entity.custom;

import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.screen.custom.HarvesterScreenHandler;
import net.quaremex.powered.mixin.ExperienceOrbEntityAccessor;

public class HarvesterBlockEntity extends class_2586 implements class_1263, ExtendedScreenHandlerFactory<class_2338> {
    /**
     * Ticks of breaking per point of hardness; with the 10-tick floor, hardness 0.6 gives 12 ticks
     * and hardness 0.3 gives 10.
     */
    private static final float TICKS_PER_HARDNESS = 20f;
    private static final int MIN_PROGRESS = 10;
    /**
     * Ticks counted down after the break; with 2, collection runs on the second tick after the one
     * that breaks the block.
     */
    private static final int COLLECT_DELAY = 2;

    /**
     * Nine slots, all starting empty; method_5439 reports this size and NBT reads and writes this
     * list.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(9, class_1799.field_8037);

    private boolean mining = false;
    private int progress = 0;
    private int maxProgress = MIN_PROGRESS;
    /**
     * Nonzero only between the break and collection; while it is positive, tick does nothing but
     * count it down.
     */
    private int collectCountdown = 0;
    private int storedXp = 0;

    private class_2338 targetPos;

    public HarvesterBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.HARVESTER, pos, state);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public void method_5431() {
        super.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        items.clear();
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(items, slot, amount);
    }

    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    /**
     * The stack is stored first and then clamped to its max count, so the clamp changes the same
     * object that now sits in the slot.
     */
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new HarvesterScreenHandler(syncId, playerInventory, this);
    }

    public class_2561 method_5476() {
        return class_2561.method_43471("container.powered.harvester");
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        // The block entity's own position is sent as the screen opening data.
        return field_11867;
    }

    public void addXp(int amount) {
        storedXp += amount;
        method_5431();
    }

    /**
     * Spawns all stored XP at the center of dropPos and zeroes the counter; nothing spawns when
     * the counter is zero or negative.
     */
    public void dropStoredXp(class_3218 world, class_2338 dropPos) {
        if (storedXp <= 0) {
            return;
        }
        class_1303.method_31493(world, class_243.method_24953(dropPos), storedXp);
        storedXp = 0;
        method_5431();
    }

    /**
     * Returns false and leaves all state untouched for an unripe crop; otherwise it restarts the
     * job on the new target, discarding earlier progress and any pending collection.
     */
    public boolean startMining(class_2338 target, class_2680 targetState) {
        // Unripe crops are left alone
        if (targetState.method_26204() instanceof class_2302 crop && !crop.method_9825(targetState)) {
            return false;
        }

        this.mining = true;
        this.targetPos = target;
        this.progress = 0;
        this.collectCountdown = 0;
        this.maxProgress = calculateMaxProgress(targetState, target);
        method_5431();
        return true;
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, HarvesterBlockEntity be) {
        // Ticks do nothing unless the world is a class_3218.
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        if (!be.mining || be.targetPos == null) {
            return;
        }

        // After breaking, wait a few ticks for drops to spawn before collecting them
        if (be.collectCountdown > 0) {
            be.collectCountdown--;
            // Collection and reset happen only on the tick the countdown reaches zero.
            if (be.collectCountdown == 0) {
                collectNearbyItems(serverWorld, be);
                collectNearbyXp(serverWorld, be);
                be.reset();
            }
            return;
        }

        class_2680 targetState = world.method_8320(be.targetPos);
        // The job is dropped if the target is now air, a class_2404 block, or has negative
        // hardness; the overlay is cleared with -1 before the reset.
        boolean aborted = targetState.method_26215()
                || targetState.method_26204() instanceof class_2404
                || targetState.method_26214(serverWorld, be.targetPos) < 0.0f;

        if (aborted) {
            serverWorld.method_8517(be.getBreakingId(), be.targetPos, -1);
            be.reset();
            return;
        }

        be.progress++;
        // Map progress onto the 0-9 block breaking overlay stages
        int stage = (int) ((be.progress / (float) be.maxProgress) * 9.0f);
        serverWorld.method_8517(be.getBreakingId(), be.targetPos, stage);

        serverWorld.method_8396(null, be.targetPos, targetState.method_26231().method_10596(),
                class_3419.field_15245, 0.3f, 1.0f);
        serverWorld.method_14199(new class_2388(class_2398.field_11217, targetState),
                be.targetPos.method_10263() + 0.5, be.targetPos.method_10264() + 0.5, be.targetPos.method_10260() + 0.5,
                2, 0.3, 0.3, 0.3, 0.02);

        // Sound and particles play on every progress tick, including the last one.
        if (be.progress < be.maxProgress) {
            return;
        }

        serverWorld.method_8517(be.getBreakingId(), be.targetPos, -1);
        // After the break, collectCountdown is armed instead of calling reset, so mining stays
        // true and targetPos is kept for the collection box.
        serverWorld.method_22352(be.targetPos, true);

        be.collectCountdown = COLLECT_DELAY;

        method_31663(world, pos, state);
    }

    private static void collectNearbyItems(class_3218 world, HarvesterBlockEntity be) {
        // Searches a box built around the target's center with 3.0 on each axis, skipping entities
        // already removed.
        class_238 box = class_238.method_30048(class_243.method_24953(be.targetPos), 3.0, 3.0, 3.0);
        List<class_1542> entities = world.method_8390(class_1542.class, box, e -> !e.method_31481());
        for (class_1542 entity : entities) {
            class_1799 stack = entity.method_6983();
            if (stack.method_7960()) {
                continue;
            }

            // A copy is inserted, so the entity's stack changes only through the replacement
            // below; a fully absorbed stack removes the entity, otherwise the entity keeps just
            // the leftover.
            class_1799 leftover = insertIntoInventory(be, stack.method_7972());
            if (leftover.method_7960()) {
                entity.method_31472();
            } else {
                entity.method_6979(leftover);
            }
        }
    }

    private static void collectNearbyXp(class_3218 world, HarvesterBlockEntity be) {
        class_238 box = class_238.method_30048(class_243.method_24953(be.targetPos), 3.0, 3.0, 3.0);
        List<class_1303> orbs = world.method_8390(class_1303.class, box, e -> !e.method_31481());
        for (class_1303 orb : orbs) {
            // Adds the orb's value times its picking count, so value 3 with count 2 adds 6, then
            // removes the orb.
            be.addXp(orb.method_5919() * ((ExperienceOrbEntityAccessor) orb).getPickingCount());
            orb.method_31472();
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        class_1262.method_5426(nbt, items, registries);
        // The key StoredXp must match the one read in method_11014.
        nbt.method_10569("StoredXp", storedXp);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        class_1262.method_5429(nbt, items, registries);
        storedXp = nbt.method_10550("StoredXp");
    }

    private int getBreakingId() {
        // Derived from this entity's position, so every overlay update and clear for one harvester
        // uses the same id.
        return field_11867.hashCode();
    }

    private int calculateMaxProgress(class_2680 state, class_2338 blockPos) {
        float hardness = state.method_26214(null, blockPos);
        // Hardness zero or below falls back to MIN_PROGRESS; otherwise hardness 2 gives 40 ticks.
        if (hardness <= 0.0f) {
            return MIN_PROGRESS;
        }
        return Math.max(MIN_PROGRESS, (int) (hardness * TICKS_PER_HARDNESS));
    }

    private static class_1799 insertIntoInventory(HarvesterBlockEntity be, class_1799 stack) {
        // First top up matching stacks, then use empty slots
        for (class_1799 slot : be.items) {
            if (stack.method_7960()) {
                return class_1799.field_8037;
            }
            if (slot.method_7960() || !class_1799.method_31577(slot, stack)) {
                continue;
            }

            int move = Math.min(slot.method_7914() - slot.method_7947(), stack.method_7947());
            if (move > 0) {
                slot.method_7933(move);
                stack.method_7934(move);
            }
        }

        // The remainder goes whole, as a copy, into the first empty slot, so each call uses at
        // most one empty slot; the stack is returned only when no empty slot exists.
        for (int i = 0; i < be.items.size(); i++) {
            if (stack.method_7960()) {
                return class_1799.field_8037;
            }
            if (be.items.get(i).method_7960()) {
                be.items.set(i, stack.method_7972());
                return class_1799.field_8037;
            }
        }

        return stack;
    }

    private void reset() {
        // Clearing targetPos along with mining makes tick return early until startMining is called
        // again.
        this.mining = false;
        this.progress = 0;
        this.maxProgress = MIN_PROGRESS;
        this.collectCountdown = 0;
        this.targetPos = null;
        method_5431();
    }
}
