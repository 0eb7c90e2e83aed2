/*
 * Joins item vaults that share an axis into rectangular multiblocks and records, in six boolean
 * state properties, which sides of each block continue into the same cuboid. updateRectangle
 * flood-fills the connected same-axis vaults, splits them greedily into axis-aligned boxes and
 * rewrites each block's flags. It runs on the server when a vault is placed, and through a
 * one-tick scheduled tick on each same-axis neighbor after one is removed. ItemVaultBlockEntity
 * holds the items, supplies the network size used by the comparator, and its local stacks are
 * dropped on removal.
 */
package net.quaremex.powered.content.block.custom;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1264;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.quaremex.powered.content.block.entity.custom.ItemVaultBlockEntity;

public class ItemVaultBlock extends class_2248 implements class_2343 {
    /**
     * AXIS is the depth axis D, and A and B are the two axes across it, as getFaceDirs gives them.
     * Each NEG_/POS_ flag is true when the neighbor one step toward lower or higher coordinates on
     * that axis lies in the same cuboid.
     */
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;
    public static final class_2746 NEG_A = class_2746.method_11825("neg_a");
    public static final class_2746 POS_A = class_2746.method_11825("pos_a");
    public static final class_2746 NEG_B = class_2746.method_11825("neg_b");
    public static final class_2746 POS_B = class_2746.method_11825("pos_b");
    public static final class_2746 NEG_D = class_2746.method_11825("neg_d");
    public static final class_2746 POS_D = class_2746.method_11825("pos_d");

    public ItemVaultBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default is axis Z with every connection flag false, i.e. a lone block.
        method_9590(method_9595().method_11664()
                .method_11657(AXIS, class_2350.class_2351.field_11051)
                .method_11657(NEG_A, false).method_11657(POS_A, false)
                .method_11657(NEG_B, false).method_11657(POS_B, false)
                .method_11657(NEG_D, false).method_11657(POS_D, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS, NEG_A, POS_A, NEG_B, POS_B, NEG_D, POS_D);
    }

    // Returns the four face directions for the given axis: [negA, posA, negB, posB]
    public static class_2350[] getFaceDirs(class_2350.class_2351 axis) {
        // The first direction of each pair points toward lower coordinates, so NEG_ flags always
        // mean the lower side. For X the faces span Z then Y, for Y they span X then Z, and for Z
        // they span X then Y.
        return switch (axis) {
            case field_11048 -> new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11033, class_2350.field_11036};
            case field_11052 -> new class_2350[]{class_2350.field_11039, class_2350.field_11034, class_2350.field_11043, class_2350.field_11035};
            case field_11051 -> new class_2350[]{class_2350.field_11039, class_2350.field_11034, class_2350.field_11033, class_2350.field_11036};
        };
    }

    // Returns the two depth directions for the given axis: [negD, posD]
    public static class_2350[] getDepthDirs(class_2350.class_2351 axis) {
        // The depth directions lie along the axis itself, lower coordinate first.
        return switch (axis) {
            case field_11048 -> new class_2350[]{class_2350.field_11039, class_2350.field_11034};
            case field_11052 -> new class_2350[]{class_2350.field_11033, class_2350.field_11036};
            case field_11051 -> new class_2350[]{class_2350.field_11043, class_2350.field_11035};
        };
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ItemVaultBlockEntity(pos, state);
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // The signal scales with how many network slots hold anything, not with item counts. Empty
        // gives 0, full gives 15, and anything between maps into 1..14. For 3 of 10 slots filled,
        // 3/10*14 = 4.2 truncates to 4, giving 5.
        if (world.method_8321(pos) instanceof ItemVaultBlockEntity vault) {
            int total = vault.getNetworkSize();
            if (total == 0) return 0;
            int filled = 0;
            for (int i = 0; i < total; i++) {
                if (!vault.method_5438(i).method_7960()) filled++;
            }
            if (filled == 0) return 0;
            if (filled == total) return 15;
            return 1 + (int) ((float) filled / total * 14f);
        }
        return 0;
    }

    /**
     * Recomputes the flags of every vault reachable from pos through vaults on axis dAxis, which
     * should be the axis at pos; vaults on other axes act as boundaries. The work grows with the
     * volume of the group's bounding box.
     */
    public static void updateRectangle(class_1936 world, class_2338 pos, class_2350.class_2351 dAxis) {
        class_2350[] faceDirs = getFaceDirs(dAxis); // [negA, posA, negB, posB]
        class_2350[] depthDirs = getDepthDirs(dAxis); // [negD, posD]
        class_2350 negA = faceDirs[0];
        class_2350 negB = faceDirs[2];

        // BFS to find connected vaults along all 6 directions
        Set<class_2338> allVaults = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        // The breadth-first search starts with pos already marked, so the starting block is
        // included without being checked by isSameAxisVault.
        queue.add(pos);
        allVaults.add(pos);
        class_2350[] allDirs = {faceDirs[0], faceDirs[1], faceDirs[2], faceDirs[3], depthDirs[0], depthDirs[1]};
        while (!queue.isEmpty()) {
            class_2338 cur = queue.poll();
            for (class_2350 dir : allDirs) {
                class_2338 next = cur.method_10093(dir);
                if (!allVaults.contains(next) && isSameAxisVault(world, next, dAxis)) {
                    allVaults.add(next);
                    queue.add(next);
                }
            }
        }

        // A and B are taken from the negative face directions, so positions can be handled as (a,
        // b, d) whatever the depth axis.
        class_2350.class_2351 aAxis = negA.method_10166();
        class_2350.class_2351 bAxis = negB.method_10166();

        // Compute bounding box in each axis
        int minA = Integer.MAX_VALUE, maxA = Integer.MIN_VALUE;
        int minB = Integer.MAX_VALUE, maxB = Integer.MIN_VALUE;
        int minD = Integer.MAX_VALUE, maxD = Integer.MIN_VALUE;
        for (class_2338 p : allVaults) {
            int a = getAxisCoord(p, aAxis), b = getAxisCoord(p, bAxis), d = getAxisCoord(p, dAxis);
            minA = Math.min(minA, a);
            maxA = Math.max(maxA, a);
            minB = Math.min(minB, b);
            maxB = Math.max(maxB, b);
            minD = Math.min(minD, d);
            maxD = Math.max(maxD, d);
        }

        // Decompose into cuboids via greedy scan
        Set<class_2338> assigned = new HashSet<>();
        List<int[]> cuboids = new ArrayList<>();
        // The scan runs A outermost, then B, then D, so each cuboid is seeded by the lowest
        // unassigned (a, b, d) in that order.
        for (int sA = minA; sA <= maxA; sA++) {
            for (int sB = minB; sB <= maxB; sB++) {
                for (int sD = minD; sD <= maxD; sD++) {
                    class_2338 origin = makePos3(sA, sB, sD, aAxis, bAxis, dAxis);
                    if (!allVaults.contains(origin) || assigned.contains(origin)) continue;
                    // Greedily extend along A, then B, then D
                    int eA = sA;
                    // Every extension accepts only cells that are in the group and still
                    // unassigned, so cuboids never overlap. Example: cells (a,b) at
                    // (0,0),(1,0),(2,0),(0,1),(1,1). The A run from (0,0) reaches a=2, and B
                    // cannot grow because (2,1) is missing, giving a 3x1 box. The seed (0,1) later
                    // gives a 2x1 box.
                    while (eA + 1 <= maxA) {
                        class_2338 next = makePos3(eA + 1, sB, sD, aAxis, bAxis, dAxis);
                        if (allVaults.contains(next) && !assigned.contains(next)) eA++;
                        else break;
                    }
                    int eB = sB;
                    outer:
                    while (eB + 1 <= maxB) {
                        for (int a = sA; a <= eA; a++) {
                            class_2338 next = makePos3(a, eB + 1, sD, aAxis, bAxis, dAxis);
                            if (!allVaults.contains(next) || assigned.contains(next)) break outer;
                        }
                        eB++;
                    }
                    int eD = sD;
                    outer2:
                    while (eD + 1 <= maxD) {
                        for (int a = sA; a <= eA; a++)
                            for (int b = sB; b <= eB; b++) {
                                class_2338 next = makePos3(a, b, eD + 1, aAxis, bAxis, dAxis);
                                if (!allVaults.contains(next) || assigned.contains(next)) break outer2;
                            }
                        eD++;
                    }
                    // Collect cuboid positions and verify all are in allVaults
                    Set<class_2338> cuboid = new HashSet<>();
                    boolean valid = true;
                    outer3:
                    for (int a = sA; a <= eA; a++)
                        for (int b = sB; b <= eB; b++)
                            for (int d = sD; d <= eD; d++) {
                                class_2338 p = makePos3(a, b, d, aAxis, bAxis, dAxis);
                                if (!allVaults.contains(p)) {
                                    valid = false;
                                    break outer3;
                                }
                                cuboid.add(p);
                            }
                    if (valid && !cuboid.isEmpty()) {
                        cuboids.add(new int[]{sA, eA, sB, eB, sD, eD});
                        assigned.addAll(cuboid);
                    }
                }
            }
        }
        // Fallback: remaining unassigned positions each form their own cuboid
        for (class_2338 p : allVaults) {
            if (!assigned.contains(p)) {
                int a = getAxisCoord(p, aAxis), b = getAxisCoord(p, bAxis), d = getAxisCoord(p, dAxis);
                cuboids.add(new int[]{a, a, b, b, d, d});
                assigned.add(p);
            }
        }

        // Write boolean state for each vault position
        for (int[] c : cuboids) {
            int cMinA = c[0], cMaxA = c[1], cMinB = c[2], cMaxB = c[3], cMinD = c[4], cMaxD = c[5];
            for (int a = cMinA; a <= cMaxA; a++) {
                for (int b = cMinB; b <= cMaxB; b++) {
                    for (int d = cMinD; d <= cMaxD; d++) {
                        class_2338 p = makePos3(a, b, d, aAxis, bAxis, dAxis);
                        class_2680 current = world.method_8320(p);
                        // Cells whose block is no longer a vault are left alone.
                        if (!(current.method_26204() instanceof ItemVaultBlock)) continue;
                        // A flag is true wherever the cuboid continues past this cell. For a
                        // cuboid spanning a=4..6, a=4 gets NEG_A false and POS_A true, a=5 gets
                        // both true, and a=6 gets NEG_A true and POS_A false. A single-cell cuboid
                        // gets all six flags false.
                        boolean na = a > cMinA, pa = a < cMaxA;
                        boolean nb = b > cMinB, pb = b < cMaxB;
                        boolean nd = d > cMinD, pd = d < cMaxD;
                        class_2680 newState = current
                                .method_11657(NEG_A, na).method_11657(POS_A, pa)
                                .method_11657(NEG_B, nb).method_11657(POS_B, pb)
                                .method_11657(NEG_D, nd).method_11657(POS_D, pd);
                        // Unchanged states are not written, so a settled structure triggers no
                        // block changes.
                        if (!newState.equals(current)) {
                            world.method_8652(p, newState, 2);
                        }
                    }
                }
            }
        }
    }

    /**
     * The counterpart of makePos3 for one axis: it picks x, y or z.
     */
    private static int getAxisCoord(class_2338 pos, class_2350.class_2351 axis) {
        return switch (axis) {
            case field_11048 -> pos.method_10263();
            case field_11052 -> pos.method_10264();
            case field_11051 -> pos.method_10260();
        };
    }

    /**
     * Writes a, b and d into the coordinate of their own axis. This fills all three coordinates
     * only because the axes differ, as getFaceDirs and getDepthDirs ensure. For example, with
     * depth X (A=Z, B=Y), (5, 64, -3) becomes x=-3, y=64, z=5.
     */
    private static class_2338 makePos3(int a, int b, int d,
                                       class_2350.class_2351 aAxis, class_2350.class_2351 bAxis, class_2350.class_2351 dAxis) {
        int x = 0, y = 0, z = 0;
        x = aAxis == class_2350.class_2351.field_11048 ? a : x;
        y = aAxis == class_2350.class_2351.field_11052 ? a : y;
        z = aAxis == class_2350.class_2351.field_11051 ? a : z;
        x = bAxis == class_2350.class_2351.field_11048 ? b : x;
        y = bAxis == class_2350.class_2351.field_11052 ? b : y;
        z = bAxis == class_2350.class_2351.field_11051 ? b : z;
        x = dAxis == class_2350.class_2351.field_11048 ? d : x;
        y = dAxis == class_2350.class_2351.field_11052 ? d : y;
        z = dAxis == class_2350.class_2351.field_11051 ? d : z;
        return new class_2338(x, y, z);
    }

    /**
     * Only a vault on the same axis counts, so vaults on different axes never merge.
     */
    private static boolean isSameAxisVault(class_1936 world, class_2338 pos, class_2350.class_2351 axis) {
        class_2680 bs = world.method_8320(pos);
        return bs.method_26204() instanceof ItemVaultBlock && bs.method_11654(AXIS) == axis;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The axis comes from the clicked face; clicking the top of a block gives axis Y.
        return method_9564().method_11657(AXIS, ctx.method_8038().method_10166());
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Only the server recomputes, and the new state is already in the world for the
        // flag-writing pass to find.
        if (!world.field_9236) {
            updateRectangle(world, pos, state.method_11654(AXIS));
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // This runs only when the block becomes a different block, so flag rewrites from
        // updateRectangle neither drop items nor reschedule.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ItemVaultBlockEntity vault) {
                // Every non-empty stack from getLocalInventory is scattered at the block's center.
                for (class_1799 stack : vault.getLocalInventory()) {
                    if (!stack.method_7960()) {
                        class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
                    }
                }
            }
            // Neighbors are recomputed through a scheduled tick instead of directly, and the set
            // removes duplicates. If the removal splits a group, every remaining part touches pos,
            // so each part has a neighbor here whose tick rebuilds it.
            if (!world.field_9236) {
                class_2350.class_2351 axis = state.method_11654(AXIS);
                class_2350[] faceDirs = getFaceDirs(axis);
                class_2350[] depthDirs = getDepthDirs(axis);
                Set<class_2338> toUpdate = new HashSet<>();
                for (class_2350 dir : faceDirs) {
                    class_2338 neighbor = pos.method_10093(dir);
                    if (isSameAxisVault(world, neighbor, axis)) toUpdate.add(neighbor);
                }
                for (class_2350 dir : depthDirs) {
                    class_2338 neighbor = pos.method_10093(dir);
                    if (isSameAxisVault(world, neighbor, axis)) toUpdate.add(neighbor);
                }
                for (class_2338 p : toUpdate) {
                    world.method_39279(p, this, 1);
                }
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A tick scheduled by a removed neighbor lands here and recomputes the whole group that
        // contains pos.
        if (state.method_26204() instanceof ItemVaultBlock) {
            updateRectangle(world, pos, state.method_11654(AXIS));
        }
    }
}
