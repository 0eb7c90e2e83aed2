/*
 * Implements a redstone link that mounts on a floor, wall or ceiling and either sends or receives
 * power through RedstoneLinkRegistry. Its block entity holds up to two frequency items, which are
 * put in or taken out by clicking the two pads; a click anywhere else flips the link between
 * sending and receiving. Flipping clears the link and registers it again with the registry in a
 * fixed order. A sender reads the power it receives on neighbour updates and scheduled ticks, then
 * pushes it through the registry. A receiver outputs the level stored in its block entity, and the
 * POWER property mirrors that level in the state.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2738;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.quaremex.powered.content.block.entity.custom.RedstoneLinkBlockEntity;
import net.quaremex.powered.content.block.other.RedstoneLinkRegistry;

public class RedstoneLinkBlock extends class_2341 implements class_2343 {

    /**
     * POWER holds the block entity's level (0–15) in the state and is written with flag 2, so
     * clients see it without a neighbour update. SENDING is true for a sender, and a new block
     * starts as a sender.
     */
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);
    public static final class_2746 SENDING = class_2746.method_11825("sending");

    public static final MapCodec<RedstoneLinkBlock> CODEC = method_54094(RedstoneLinkBlock::new);

    // Geometri i block-lokale koordinater (0–1).
    private static final double FREQ1_Z_MIN = 0.53125;
    /**
     * Pad bounds in block units are the pixel boxes below divided by 16. Slot 1 covers z 8.5–12.5
     * px (0.53125–0.78125) and slot 2 covers 3.5–7.5 px (0.21875–0.46875), both across x 6–10 px
     * (0.375–0.625); the 1 px gap between the pads matches neither slot.
     */
    private static final double FREQ1_Z_MAX = 0.78125;
    private static final double FREQ2_Z_MIN = 0.21875;
    private static final double FREQ2_Z_MAX = 0.46875;
    private static final double FREQ_X_MIN  = 0.375;
    private static final double FREQ_X_MAX  = 0.625;

    /**
     * Shapes are given in pixels (0–16) for a NORTH facing. The floor shape is an 8×3×12 base
     * plate with two 4×0.5×4 pads on top; the ceiling copy hangs at y 13–16 with the pads beneath,
     * and the wall copy lies against z 13–16 with the pads reaching out to z 12.5.
     */
    private static final class_265 SHAPE_FLOOR_NORTH = class_259.method_17786(
            class_2248.method_9541(4.0, 0.0, 2.0, 12.0, 3.0, 14.0),
            new class_265[]{
                    class_2248.method_9541(6.0,  3.0,  3.5, 10.0,  3.5,  7.5),
                    class_2248.method_9541(6.0,  3.0,  8.5, 10.0,  3.5, 12.5)
            }
    );

    private static final class_265 SHAPE_CEILING_NORTH = class_259.method_17786(
            class_2248.method_9541(4.0, 13.0,  2.0, 12.0, 16.0, 14.0),
            new class_265[]{
                    class_2248.method_9541(6.0, 12.5,  3.5, 10.0, 13.0,  7.5),
                    class_2248.method_9541(6.0, 12.5,  8.5, 10.0, 13.0, 12.5)
            }
    );

    private static final class_265 SHAPE_WALL_NORTH = class_259.method_17786(
            class_2248.method_9541(4.0,  2.0, 13.0, 12.0, 14.0, 16.0),
            new class_265[]{
                    class_2248.method_9541(6.0,  3.5, 12.5, 10.0,  7.5, 13.0),
                    class_2248.method_9541(6.0,  8.5, 12.5, 10.0, 12.5, 13.0)
            }
    );

    /**
     * These maps are filled once in the static block for the four horizontal facings, and
     * method_9530 falls back to the NORTH shape for any facing not in them.
     */
    private static final Map<class_2350, class_265> FLOOR_SHAPES   = new EnumMap<>(class_2350.class);
    private static final Map<class_2350, class_265> CEILING_SHAPES = new EnumMap<>(class_2350.class);
    private static final Map<class_2350, class_265> WALL_SHAPES    = new EnumMap<>(class_2350.class);

    static {
        for (class_2350 dir : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039}) {
            FLOOR_SHAPES.put(dir, rotateShape(SHAPE_FLOOR_NORTH, dir));
            CEILING_SHAPES.put(dir, rotateShape(SHAPE_CEILING_NORTH, dir));
            WALL_SHAPES.put(dir, rotateShape(SHAPE_WALL_NORTH, dir));
        }
    }

    /**
     * Rebuilds the shape box by box in the frame of dir, turning each 0–1 box back into pixels.
     * SOUTH mirrors x and z, EAST maps x to 1−z and z to x, WEST maps x to z and z to 1−x, and
     * NORTH unions the unchanged shape, so it comes back as it was. For example, the floor base at
     * x 4–12, z 2–14 px becomes x 2–14, z 4–12 px for EAST. The one-element array lets the lambda
     * replace the running union.
     */
    private static class_265 rotateShape(class_265 shape, class_2350 dir) {
        final class_265[] result = {class_259.method_1073()};
        shape.method_1089((x1, y1, z1, x2, y2, z2) -> {
            switch (dir) {
                case field_11035 -> result[0] = class_259.method_1084(result[0],
                        class_2248.method_9541((1 - x2) * 16, y1 * 16, (1 - z2) * 16, (1 - x1) * 16, y2 * 16, (1 - z1) * 16));
                case field_11034 -> result[0] = class_259.method_1084(result[0],
                        class_2248.method_9541((1 - z2) * 16, y1 * 16,        x1 * 16, (1 - z1) * 16, y2 * 16,        x2 * 16));
                case field_11039 -> result[0] = class_259.method_1084(result[0],
                        class_2248.method_9541(        z1 * 16, y1 * 16, (1 - x2) * 16,         z2 * 16, y2 * 16, (1 - x1) * 16));
                default   -> result[0] = class_259.method_1084(result[0], shape);
            }
        });
        return result[0];
    }

    public RedstoneLinkBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664()
                .method_11657(SENDING, true)
                .method_11657(POWER, 0));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = super.method_9605(ctx);
        if (state == null) return null;
        // Reverses the facing that super chose for floor and ceiling mounts. Wall mounts keep
        // their facing, because getAttachedPos looks for the supporting block opposite it.
        if (state.method_11654(field_11007) != class_2738.field_12471) {
            return state.method_11657(field_11177, state.method_11654(field_11177).method_10153());
        }
        return state;
    }

    @Override
    protected MapCodec<? extends class_2341> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11007, field_11177, SENDING, POWER);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(field_11177);
        // Picks the shape map by mount face first, then by facing; the floor is the default
        // branch.
        return switch (state.method_11654(field_11007)) {
            case field_12473 -> CEILING_SHAPES.getOrDefault(facing, SHAPE_CEILING_NORTH);
            case field_12471 -> WALL_SHAPES.getOrDefault(facing, SHAPE_WALL_NORTH);
            default          -> FLOOR_SHAPES.getOrDefault(facing, SHAPE_FLOOR_NORTH);
        };
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RedstoneLinkBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // The client only reports success, and the server makes every slot and mode change below.
        if (world.field_9236) return class_1269.field_5812;

        var blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof RedstoneLinkBlockEntity be)) {
            return class_1269.field_5811;
        }

        class_1799 held = player.method_6047();

        // A hit on either pad is handled as a frequency click and ends here; any other spot on the
        // block toggles the mode.
        Integer slot = getClickedSlot(state, hit);
        if (slot != null) {
            handleSlotClick(world, pos, player, be, held, slot);
            return class_1269.field_21466;
        }

        // Ikke på et fane-felt → skift send/modtag
        boolean nowSending = !state.method_11654(SENDING);

        // A former sender first withdraws the power it pushed. The link then leaves the registry
        // and its stored level is zeroed, so no receiver or neighbour keeps a level from the old
        // mode.
        if (state.method_11654(SENDING)) RedstoneLinkRegistry.clearPower(world, be);

        RedstoneLinkRegistry.unregister(pos);
        be.setPowerLevel(0);
        // Neighbours, and those of the block it is attached to, are updated before the state
        // change, so what depended on this block drops its old output.
        updateAttachedNeighbors(world, pos, state);
        // Default flags here notify neighbours of the new state, while the later POWER writes use
        // flag 2, which only syncs clients.
        world.method_8501(pos, state.method_11657(SENDING, nowSending).method_11657(POWER, 0));

        // A new sender registers with the power it now receives and pushes it at once. A new
        // receiver registers, takes the level the registry reports for its frequencies, and
        // notifies its neighbours and its support's neighbours so they pick up that level. The old
        // state still works for that call, since face and facing have not changed.
        if (nowSending) {
            int power = world.method_49804(pos);
            be.setPowerLevel(power);
            RedstoneLinkRegistry.register(world, pos, be);
            RedstoneLinkRegistry.pushPower(world, pos, be, power);
            world.method_8652(pos, world.method_8320(pos).method_11657(POWER, power), 2);
        } else {
            RedstoneLinkRegistry.register(world, pos, be);
            int power = RedstoneLinkRegistry.querySenderPower(world, be);
            be.setPowerLevel(power);
            world.method_8652(pos, world.method_8320(pos).method_11657(POWER, power), 2);
            updateAttachedNeighbors(world, pos, state);
        }

        // A higher pitch marks switching to sending and a lower one switching to receiving.
        world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 1.0f, nowSending ? 1.2f : 0.8f);
        return class_1269.field_21466;
    }

    /** Klik på et fane-felt: placer frekvensen i hånden i feltet, eller tag den tilbage. */
    private void handleSlotClick(class_1937 world, class_2338 pos, class_1657 player,
                                 RedstoneLinkBlockEntity be, class_1799 held, int slot) {
        // Any slot number other than 1 is treated as slot 2.
        class_1799 current = slot == 1 ? be.getFreq1() : be.getFreq2();

        if (held.method_7960()) {
            // Tomme hænder → tag frekvensen tilbage til inventaret
            if (!current.method_7960()) {
                // A copy goes back into the inventory, or is dropped into the world if insertion
                // fails, before the slot is cleared. An empty hand on an empty slot does nothing.
                if (!player.method_31548().method_7394(current.method_7972()))
                    player.method_7328(current.method_7972(), false);
                if (slot == 1) be.setFreq1(class_1799.field_8037);
                else           be.setFreq2(class_1799.field_8037);
                world.method_8396(null, pos, class_3417.field_14770, class_3419.field_15245, 1.0f, 1.0f);
            }
        } else {
            // Have item → smid forrige frekvens ud (hvis den er der), læg den nye ind
            if (!current.method_7960()) {
                if (!player.method_31548().method_7394(current.method_7972()))
                    player.method_7328(current.method_7972(), false);
            }
            // Only one item is stored, as a count-1 copy. The held stack loses one item unless the
            // player is in creative mode, so a stack of 16 leaves 15 in the hand.
            if (slot == 1) be.setFreq1(held.method_46651(1));
            else           be.setFreq2(held.method_46651(1));
            if (!player.method_7337()) {
                held.method_7934(1);
            }
            world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 1.0f, 1.0f);
        }
    }

    /**
     * Returnerer frekvens-slot (1 eller 2) hvis {@code hit.pos} peger på det feltet,
     * ellers {@code null}.
     *
     * Block-lokale koordinater (0–1):
     *   FLOOR  : ly 0.0–0.25
     *   CEILING: ly 0.75–1.0 — spejlet vertikalt
     *   WALL   : rz 0.75–1.0
     *
     * Spejlmatematik kompenserer, så prioritetsordenen er ens for alle orienteringer.
     */
    private Integer getClickedSlot(class_2680 state, class_3965 hit) {
        // Subtracts the block position to get 0–1 local coordinates, then turns x and z into the
        // NORTH frame that the pad constants use.
        class_243 hitPos = hit.method_17784();
        class_2338 blockPos = hit.method_17777();

        double lx = hitPos.field_1352 - blockPos.method_10263();
        double ly = hitPos.field_1351 - blockPos.method_10264();
        double lz = hitPos.field_1350 - blockPos.method_10260();

        class_2738 face = state.method_11654(field_11007);
        class_2350 facing = state.method_11654(field_11177);

        // Spejlkorrigering: ved NORTH er koordinaterne uændrede; ved SOUTH spejles X og Z; ved EAST/WEST roteres X og Z.
        double rx = lx, rz = lz;
        // For example, facing SOUTH with a hit at lx 0.5, lz 0.3 gives rx 0.5, rz 0.7, which is
        // inside slot 1's 0.53125–0.78125. Facing EAST, lx 0.35, lz 0.5 gives rx 0.5, rz 0.65,
        // which is also slot 1.
        switch (facing) {
            case field_11043 -> { rx = lx; rz = lz; }
            case field_11035 -> { rx = 1.0 - lx; rz = 1.0 - lz; }
            case field_11034 -> { rx = lz; rz = 1.0 - lx; }
            case field_11039 -> { rx = 1.0 - lz; rz = lx; }
            default    -> { rx = lx; rz = lz; }
        }

        // Each face first requires the hit to lie in the quarter of the block that holds the pads;
        // any hit outside it returns null and so toggles the mode. The ceiling tests 1−rz, so its
        // slot 1 is the pad at z 3.5–7.5 px, and the wall tests height in place of depth.
        return switch (face) {
            case field_12475 -> {
                if (ly < 0.0 || ly > 0.25) yield null;
                yield checkFreqXZ(rx, rz);
            }
            case field_12473 -> {
                if (ly < 0.75 || ly > 1.0) yield null;
                yield checkFreqXZ(rx, 1.0 - rz);
            }
            case field_12471 -> {
                if (rz < 0.75 || rz > 1.0) yield null;
                yield checkFreqXY(rx, ly);
            }
        };
    }

    /**
     * Bounds are inclusive at both ends, and a value in the gap, such as rz 0.5, matches neither
     * slot.
     */
    private Integer checkFreqXZ(double rx, double rz) {
        if (rx < FREQ_X_MIN || rx > FREQ_X_MAX) return null;
        if (rz >= FREQ1_Z_MIN && rz <= FREQ1_Z_MAX) return 1;
        if (rz >= FREQ2_Z_MIN && rz <= FREQ2_Z_MAX) return 2;
        return null;
    }

    /**
     * Wall pads sit at y 8.5–12.5 px (slot 1) and 3.5–7.5 px (slot 2), the same numbers as the
     * floor's z ranges, so the same constants serve.
     */
    private Integer checkFreqXY(double rx, double ry) {
        if (rx < FREQ_X_MIN || rx > FREQ_X_MAX) return null;
        if (ry >= FREQ1_Z_MIN && ry <= FREQ1_Z_MAX) return 1;
        if (ry >= FREQ2_Z_MIN && ry <= FREQ2_Z_MAX) return 2;
        return null;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos,
                               class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Only a sender on the server reacts. When the received power differs from the stored
        // level, it saves the new level, mirrors it in POWER and pushes it to receivers; an
        // unchanged level pushes nothing.
        if (world.field_9236) return;
        if (!state.method_11654(SENDING)) return;

        var blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof RedstoneLinkBlockEntity be)) return;

        int power = world.method_49804(pos);
        if (power == be.getPowerLevel()) return;

        be.setPowerLevel(power);
        world.method_8652(pos, state.method_11657(POWER, power), 2);
        RedstoneLinkRegistry.pushPower(world, pos, be, power);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        var blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof RedstoneLinkBlockEntity be)) return;

        // A sender re-reads its input and pushes any change, and otherwise calls syncPowerOnJoin.
        // A receiver always syncs and then notifies its neighbours so they read the resulting
        // level.
        if (state.method_11654(SENDING)) {
            int power = world.method_49804(pos);
            if (power != be.getPowerLevel()) {
                be.setPowerLevel(power);
                world.method_8652(pos, state.method_11657(POWER, power), 2);
                RedstoneLinkRegistry.pushPower(world, pos, be, power);
            } else {
                RedstoneLinkRegistry.syncPowerOnJoin(world, pos, be);
            }
        } else {
            RedstoneLinkRegistry.syncPowerOnJoin(world, pos, be);
            world.method_8408(pos, this);
        }
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        // The block reports that it can emit power in every state; the two methods below decide
        // the actual level.
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // A sender outputs 0 on every side, so its own input is never fed back to it. A receiver
        // gives its stored level on every side, also as strong power in method_9603, which lets it
        // power through the block it is attached to.
        if (state.method_11654(SENDING)) return 0;
        var be = world.method_8321(pos);
        if (be instanceof RedstoneLinkBlockEntity link) return link.getPowerLevel();
        return 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (state.method_11654(SENDING)) return 0;
        var be = world.method_8321(pos);
        if (be instanceof RedstoneLinkBlockEntity link) return link.getPowerLevel();
        return 0;
    }

    /** Notificerer naboerne til blokken selv og til den blok, den sidder fast på. */
    public static void updateAttachedNeighbors(class_1937 world, class_2338 pos, class_2680 state) {
        // The support block's neighbours are notified with that block's own type as the source,
        // which reaches blocks powered through it by the link's strong power.
        world.method_8408(pos, state.method_26204());
        class_2338 attachedPos = getAttachedPos(state, pos);
        world.method_8408(attachedPos, world.method_8320(attachedPos).method_26204());
    }

    public static class_2338 getAttachedPos(class_2680 state, class_2338 pos) {
        // A floor link rests on the block below, a ceiling link on the block above, and a wall
        // link on the block behind it, opposite its facing.
        return switch (state.method_11654(field_11007)) {
            case field_12473 -> pos.method_10084();
            case field_12471 -> pos.method_10093(state.method_11654(field_11177).method_10153());
            case field_12475 -> pos.method_10074();
        };
    }

    /** Sætter POWER-egenskaben, hvis blokken på {@code pos} er et redstone link. */
    public static void updatePowerState(class_1937 world, class_2338 pos, int power) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof RedstoneLinkBlock) {
            // Flag 2 syncs clients without notifying neighbours.
            world.method_8652(pos, state.method_11657(POWER, power), 2);
        }
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        var be = world.method_8321(pos);
        if (be instanceof RedstoneLinkBlockEntity link) {
            // Comparators read 1 when at least one frequency slot holds an item, and 0 when both
            // are empty or the block entity is missing.
            return link.getFreq1().method_7960() && link.getFreq2().method_7960() ? 0 : 1;
        }
        return 0;
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is given for any block entity type; the periodic work happens in method_9588
        // instead.
        return null;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos,
                               class_2680 newState, boolean moved) {
        // This runs only when the block turns into a different block, not when only SENDING or
        // POWER changes. onRemoved runs before both frequency items are dropped at the block
        // centre, and super is called last so the block entity still exists above.
        if (!state.method_27852(newState.method_26204())) {
            var blockEntity = world.method_8321(pos);
            if (blockEntity instanceof RedstoneLinkBlockEntity be) {
                be.onRemoved();
                class_1799 f1 = be.getFreq1();
                class_1799 f2 = be.getFreq2();
                if (!f1.method_7960()) class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, f1);
                if (!f2.method_7960()) class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, f2);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
