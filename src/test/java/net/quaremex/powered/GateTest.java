/*
 * Exercises the toggle latch, extender, delayer and latch placed at the origin, driving inputs by
 * setting or clearing class_2246.field_10002 beside them and reading the power that reaches out.
 * Side levels come from a crank turned by Worlds.turn, and timing is checked by counting
 * world.tick calls up to the expected edge. A flipped variant is reached by using the placed block
 * once.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.quaremex.powered.content.block.ModBlocks;
import org.junit.jupiter.api.Test;

/**
 * The diodes placed by a player facing north: input from the south, output to the north, side
 * inputs west and east.
 */
class GateTest {
    private final class_3218 world = Worlds.start();
    private final class_3222 player = Worlds.player(world, class_2350.field_11043);
    private final class_2338 pos = new class_2338(0, 0, 0);
    private final class_2338 front = pos.method_10093(class_2350.field_11035);
    private final class_2338 out = pos.method_10093(class_2350.field_11043);
    private final class_2338 side = pos.method_10093(class_2350.field_11039);

    private void setInput(class_2338 at, boolean on) {
        // The change takes effect at this call, so each timing check counts its ticks from here.
        world.method_8501(at, (on ? class_2246.field_10002 : class_2246.AIR).method_9564());
    }

    /** A crank on the west side, turned to the given level. */
    private void sideCrank(int level) {
        // The crank gets a class_2246.field_10340 block under it before it is placed at side.
        world.method_8501(side.method_10074(), class_2246.field_10340.method_9564());
        Worlds.place(world, player, side, class_2350.field_11036, ModBlocks.CRANK);
        Worlds.turn(world, player, side, level);
    }

    @Test
    void toggleLatchFlipsOnEachRisingFrontEdge() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.TOGGLE_LATCH);
        setInput(front, true);
        world.tick(2);
        assertEquals(15, world.method_49804(out));
        // It has no side inputs: a side signal does not reset it.
        setInput(side, true);
        world.tick(2);
        assertEquals(15, world.method_49804(out));
        setInput(front, false);
        world.tick(2);
        // The fall leaves it on; only the next rising edge turns it off.
        assertEquals(15, world.method_49804(out));
        setInput(front, true);
        world.tick(2);
        assertEquals(0, world.method_49804(out));
    }

    @Test
    void extenderHoldsTenTicksPerSideLevelAfterItsInputFalls() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.EXTENDER);
        sideCrank(2);
        setInput(front, true);
        // The extender passes a rising input through at once, without a tick.
        assertEquals(15, world.method_49804(out));
        setInput(front, false);
        // With the crank at 2 the hold is 20 ticks: still on after 19, off after the 20th.
        world.tick(19);
        assertEquals(15, world.method_49804(out));
        world.tick();
        assertEquals(0, world.method_49804(out));
        // Falling again after a return within a hold starts a hold of full length.
        setInput(front, true);
        setInput(front, false);
        world.tick(10);
        setInput(front, true);
        setInput(front, false);
        // Counted from the second fall, it is still on after 19 ticks and off after 20, so the 10
        // ticks left of the first hold are dropped.
        world.tick(19);
        assertEquals(15, world.method_49804(out));
        world.tick();
        assertEquals(0, world.method_49804(out));
    }

    @Test
    void delayerFiresOnePulseTenTicksPerSideLevelAfterARisingEdge() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.DELAYER);
        sideCrank(3);
        setInput(front, true);
        // Crank at 3 gives 30 ticks: nothing after 29, on after the 30th, off two ticks later, and
        // no second pulse over the next 40 while the input stays high.
        world.tick(29);
        assertEquals(0, world.method_49804(out));
        world.tick();
        assertEquals(15, world.method_49804(out));
        world.tick(2);
        assertEquals(0, world.method_49804(out));
        world.tick(40);
        assertEquals(0, world.method_49804(out));
    }

    @Test
    void latchSetsAgainWhenItsSideFallsWhileTheFrontIsHeldAndUseToggles() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.LATCH);
        setInput(front, true);
        setInput(side, true);
        world.tick(2);
        // Side power keeps the latch reset even with the front on.
        assertEquals(0, world.method_49804(out));
        setInput(side, false);
        world.tick(2);
        assertEquals(15, world.method_49804(out));
        // Use turns the output off at once.
        Worlds.use(world, player, pos);
        assertEquals(0, world.method_49804(out));
        // A player who cannot modify blocks changes nothing with use.
        player.setCanModifyBlocks(false);
        Worlds.use(world, player, pos);
        assertEquals(0, world.method_49804(out));
        // The front, still held, reads as a new rising edge after the toggle and sets it again.
        world.tick(2);
        assertEquals(15, world.method_49804(out));
    }

    @Test
    void flippedExtenderInvertsAndDropsAtOnceWithoutSidePower() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.EXTENDER);
        // Flipped with no side power, the extender outputs 15 with no input and follows the input
        // inverted at once.
        Worlds.use(world, player, pos);
        assertEquals(15, world.method_49804(out));
        setInput(front, true);
        assertEquals(0, world.method_49804(out));
        setInput(front, false);
        assertEquals(15, world.method_49804(out));
    }

    @Test
    void flippedDelayerDipsForItsPulseOneTickAfterAnEdgeWithoutSidePower() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.DELAYER);
        Worlds.use(world, player, pos);
        assertEquals(15, world.method_49804(out));
        setInput(front, true);
        // One tick after the rising edge the flipped delayer's output is 0, and it is back at 15
        // two ticks later.
        world.tick();
        assertEquals(0, world.method_49804(out));
        world.tick(2);
        assertEquals(15, world.method_49804(out));
    }

    @Test
    void delayerPulsesFlipAToggleLatchItPointsInto() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.TOGGLE_LATCH);
        // The delayer at front points north into the latch, and its own input is the block south
        // of it.
        Worlds.place(world, player, front, class_2350.field_11036, ModBlocks.DELAYER);
        class_2338 input = front.method_10093(class_2350.field_11035);
        setInput(input, true);
        world.tick(4);
        assertEquals(15, world.method_49804(out));
        // A fall and a rise within the same tick give a new rising edge, so a second pulse
        // follows.
        setInput(input, false);
        setInput(input, true);
        // During the second pulse the latch is already off: the delayer's power does not pass through it.
        world.tick(2);
        assertEquals(0, world.method_49804(out));
    }
}
