/*
 * Checks that a line of calibrated rails carries a crank's level forward, unchanged along a
 * straight run, and never back toward the rails that feed it. Each rail and crank sits on stone
 * placed before it.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.CalibratedRailBlock;
import org.junit.jupiter.api.Test;

class CalibratedRailTest {
    private final class_3218 world = Worlds.start();
    private final class_3222 player = Worlds.player(world, class_2350.field_11043);

    private int power(class_2338 pos) {
        return world.method_8320(pos).method_11654(CalibratedRailBlock.POWER);
    }

    /** Rails placed facing north point south: each reads the rail north of it. */
    private class_2338 rail(int z) {
        class_2338 pos = new class_2338(0, 1, z);
        // A rail needs the stone beneath it to stay placed.
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.CALIBRATED_RAIL);
        return pos;
    }

    private class_2338 crank(class_2338 beside, int turns) {
        // The crank goes one block west of the given rail, on its own stone.
        class_2338 pos = beside.method_10093(class_2350.field_11039);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.CRANK);
        Worlds.turn(world, player, pos, turns);
        return pos;
    }

    @Test
    void aLevelTravelsForwardAlongAStraightLine() {
        class_2338 first = rail(0);
        rail(1);
        class_2338 last = rail(2);
        class_2338 crank = crank(first, 5);
        // Five turns give level 5, and the rail two steps on shows the same 5, so the level does
        // not drop along the line.
        assertEquals(5, power(first));
        assertEquals(5, power(last));
        Worlds.turn(world, player, crank, 11);
        assertEquals(0, power(last));
    }

    @Test
    void aLevelDoesNotTravelBackward() {
        class_2338 first = rail(0);
        class_2338 middle = rail(1);
        // This powers the south end. The rails north of it read the rail further north, so both
        // stay at 0.
        crank(rail(2), 5);
        assertEquals(0, power(middle));
        assertEquals(0, power(first));
    }
}
