/*
 * Drives the mod's placer, harvester, turntable and trough through redstone edges, player use and
 * ticks. The placer and harvester sit at one spot facing south and are fired through trigger().
 * Failures are read as entries in the world's event log, and failed() consumes them so the next
 * check starts clean. Some tests move stacks through the machines' screen handlers to show their
 * slot layout, and the tick counts fix each machine's firing delay and work time.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.TroughBlock;
import net.quaremex.powered.content.block.custom.TurntableBlock;
import net.quaremex.powered.content.block.entity.custom.HarvesterBlockEntity;
import net.quaremex.powered.content.block.entity.custom.PlacerBlockEntity;
import net.quaremex.powered.content.screen.custom.HarvesterScreenHandler;
import net.quaremex.powered.content.screen.custom.PlacerScreenHandler;
import net.quaremex.powered.content.screen.custom.TroughScreenHandler;
import net.quaremex.powered.content.sound.ModSounds;
import org.junit.jupiter.api.Test;

class MachinesTest {
    private final class_3218 world = Worlds.start();
    private final class_3222 player = Worlds.player(world, class_2350.field_11043);
    private final class_2338 pos = new class_2338(0, 1, 0);
    /** A placer or harvester placed by a player looking north faces the player: south. */
    private final class_2338 front = pos.method_10093(class_2350.field_11035);

    /** A rising edge from a redstone block above, then the 4 ticks until the machine fires. */
    private void trigger() {
        // Setting air first makes sure power drops before it returns, so each call is a new rising
        // edge even when the last call left the redstone block in place.
        world.method_8501(pos.method_10084(), class_2246.AIR.method_9564());
        world.method_8501(pos.method_10084(), class_2246.field_10002.method_9564());
        world.tick(4);
    }

    private boolean failed() {
        // remove both tests for the entry and clears it, so one failure cannot satisfy two
        // assertions. The text must match the event, position and data exactly.
        return world.events.remove("event 1001 " + pos + " 0");
    }

    @Test
    void poweredPlacerPlacesFromItsSlotsInFront() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.PLACER);
        player.method_31548().method_5447(0, new class_1799(class_2246.field_10340, 2));
        Worlds.use(world, player, pos);
        // assertInstanceOf both checks that use opened this handler and returns it cast.
        PlacerScreenHandler handler = assertInstanceOf(PlacerScreenHandler.class, player.currentScreenHandler);
        // The hotbar follows the 9 placer slots and the 27 main slots.
        handler.method_7601(player, 9 + 27);
        // The count is read from the block entity Worlds.reload returns, so the moved stack must
        // still be there after the reload.
        PlacerBlockEntity placer = (PlacerBlockEntity) Worlds.reload(world, pos);
        assertEquals(2, placer.method_5438(0).method_7947());
        world.method_8501(pos.method_10084(), class_2246.field_10002.method_9564());
        // Three ticks after the rising edge the front is still empty; the fourth places the block,
        // which matches the four ticks trigger() waits.
        world.tick(3);
        assertTrue(world.method_8320(front).method_26215());
        world.tick();
        assertSame(class_2246.field_10340, world.method_8320(front).method_26204());
        // One of the two stones has been spent.
        assertEquals(1, placer.method_5438(0).method_7947());
    }

    @Test
    void placerFailsAndKeepsItsItemsWhenNothingCanBePlaced() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.PLACER);
        PlacerBlockEntity placer = (PlacerBlockEntity) world.method_8321(pos);
        trigger();
        // An empty placer fails.
        assertTrue(failed());
        // An item that isn't a block cannot be placed, and the failed try spends none of it.
        placer.method_5447(0, new class_1799(class_1802.WHEAT, 3));
        trigger();
        assertTrue(failed());
        assertEquals(3, placer.method_5438(0).method_7947());
        placer.method_5447(0, new class_1799(class_2246.field_10340, 3));
        // An occupied front makes even a placeable stack fail, leaving both the block and the
        // count unchanged.
        world.method_8501(front, class_2246.field_10445.method_9564());
        trigger();
        assertTrue(failed());
        assertSame(class_2246.field_10445, world.method_8320(front).method_26204());
        assertEquals(3, placer.method_5438(0).method_7947());
        // Held-down power fires once: only a new edge triggers again.
        world.method_8501(front, class_2246.AIR.method_9564());
        world.method_8501(pos.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        world.tick(8);
        assertTrue(world.method_8320(front).method_26215());
    }

    @Test
    void harvesterMinesAfterItsHardnessTicksAndKeepsTheDrop() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.HARVESTER);
        world.method_8501(front, class_2246.field_10340.method_9564());
        // Stone's hardness 1.5 gives 30 ticks of mining; the trigger's tick is the first.
        trigger();
        // 1 + 28 = 29 mining ticks leave the stone standing; the 30th removes it.
        world.tick(28);
        assertSame(class_2246.field_10340, world.method_8320(front).method_26204());
        world.tick();
        assertTrue(world.method_8320(front).method_26215());
        // Two more ticks pass before slot 0 is checked. The drop lands there and no item entity is
        // made.
        world.tick(2);
        HarvesterBlockEntity harvester = (HarvesterBlockEntity) world.method_8321(pos);
        assertEquals(new class_1799(class_2246.field_10340), harvester.method_5438(0));
        assertTrue(world.getEntities().stream().noneMatch(e -> e instanceof class_1542));
        Worlds.use(world, player, pos);
        HarvesterScreenHandler handler = assertInstanceOf(HarvesterScreenHandler.class, player.currentScreenHandler);
        // Moving handler slot 0 empties the harvester and puts the stone into the player's
        // inventory slot 8.
        handler.method_7601(player, 0);
        assertTrue(harvester.method_5442());
        assertEquals(new class_1799(class_2246.field_10340), player.method_31548().method_5438(8));
    }

    @Test
    void harvesterRefusesAirFluidsAndUnripeCropsAndLeavesWhatDoesNotFit() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.HARVESTER);
        // A newly built crop block's default state serves as the unripe case.
        class_2302 crop = new class_2302(class_4970.class_2251.method_9637());
        class_2680[] refused = {class_2246.AIR.method_9564(), class_2246.field_10382.method_9564(), crop.method_9564()};
        for (class_2680 state : refused) {
            world.method_8501(front, state);
            trigger();
            // The state's text is the failure message, so a failed case names the block that was
            // not refused.
            assertTrue(world.events.remove("sound " + ModSounds.HARVESTER_FAIL.id() + " " + pos), state.toString());
            // Twenty more ticks rule out a delayed harvest: the very same state object must still
            // be in front.
            world.tick(20);
            assertSame(state, world.method_8320(front));
        }
        HarvesterBlockEntity harvester = (HarvesterBlockEntity) world.method_8321(pos);
        // With all nine slots full of wheat, the mined block's drop has nowhere to go.
        for (int slot = 0; slot < 9; slot++) harvester.method_5447(slot, new class_1799(class_1802.WHEAT, 64));
        world.method_8501(front, class_2246.field_10171.method_9564());
        trigger();
        // Four trigger ticks plus 12 mine this block, and its drop is left in the world as the
        // first item entity listed.
        world.tick(12);
        assertTrue(world.method_8320(front).method_26215());
        class_1542 left = (class_1542) world.getEntities().stream().filter(e -> e instanceof class_1542).findFirst().orElseThrow();
        assertEquals(new class_1799(class_2246.field_10171), left.method_6983());
    }

    @Test
    void turntableTurnsTheBlockInFrontOnEachRisingEdgeAndUseFlipsTheSense() {
        class_3222 above = Worlds.player(world, class_2350.field_11033);
        Worlds.place(world, above, pos, class_2350.field_11036, ModBlocks.TURNTABLE);
        class_2338 top = pos.method_10084();
        world.method_8501(top, class_2246.field_10377.method_9564());
        class_2338 side = pos.method_10093(class_2350.field_11039);
        world.method_8501(side, class_2246.field_10002.method_9564());
        // The redstone block to the west gives the first rising edge, which leaves the top block
        // facing east.
        assertEquals(class_2350.field_11034, world.method_8320(top).method_11654(class_2741.field_12481));
        // Stone set on another side is no new edge, so the facing stays east.
        world.method_8501(pos.method_10093(class_2350.field_11034), class_2246.field_10340.method_9564());
        assertEquals(class_2350.field_11034, world.method_8320(top).method_11654(class_2741.field_12481));
        // Power is removed before use so the next redstone block is a rising edge again.
        world.method_8501(side, class_2246.AIR.method_9564());
        Worlds.use(world, above, pos);
        assertTrue(world.method_8320(pos).method_11654(TurntableBlock.REVERSED));
        world.method_8501(side, class_2246.field_10002.method_9564());
        // Reversed, the same kind of edge turns east to north.
        assertEquals(class_2350.field_11043, world.method_8320(top).method_11654(class_2741.field_12481));
        world.method_8501(side, class_2246.AIR.method_9564());
        // An extended piston is never turned.
        class_2680 piston = class_2246.field_10615.method_9564().method_11657(class_2741.field_12552, true);
        world.method_8501(top, piston);
        world.method_8501(side, class_2246.field_10002.method_9564());
        assertSame(piston, world.method_8320(top));
    }

    @Test
    void troughFeedsOneAdjacentAdultThatEatsItsFoodPerCycle() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.TROUGH);
        player.method_31548().method_5447(0, new class_1799(class_1802.WHEAT, 2));
        Worlds.use(world, player, pos);
        TroughScreenHandler handler = assertInstanceOf(TroughScreenHandler.class, player.currentScreenHandler);
        // The hotbar follows the 5 trough slots and the 27 main slots.
        handler.method_7601(player, 5 + 27);
        // LEVEL reads 1 with the wheat inside and drops to 0 once it is taken out at the end.
        assertEquals(1, world.method_8320(pos).method_11654(TroughBlock.LEVEL));
        // The trough spans x and z from 0 to 1, so the sheep and the cow stand centred on its
        // south and east neighbours and the calf on its west, while far is 2.3 out, past the
        // neighbouring block.
        class_1429 sheep = animal(class_1299.SHEEP, class_1802.field_8620, 0.5, 1.5);
        class_1429 calf = animal(class_1299.COW, class_1802.WHEAT, -0.5, 0.5);
        // A negative breeding age makes the calf young, so it is skipped as a non-adult.
        calf.setBreedingAge(-100);
        class_1429 cow = animal(class_1299.COW, class_1802.WHEAT, 1.5, 0.5);
        class_1429 far = animal(class_1299.COW, class_1802.WHEAT, 2.3, 0.5);
        // The cow's state changes only on the 20th tick, so feeding happens once per 20-tick
        // cycle.
        world.tick(19);
        assertFalse(cow.method_6479());
        world.tick();
        assertTrue(cow.method_6479());
        assertFalse(sheep.method_6479() || calf.method_6479() || far.method_6479());
        // Only one of the two wheat is eaten: the sheep wants other food, the calf is young and
        // far is not adjacent.
        assertEquals(1, handler.getSlot(0).method_7677().method_7947());
        world.tick(20);
        // No second wheat goes in the next 20 ticks, although the cow is still beside the trough.
        assertEquals(1, handler.getSlot(0).method_7677().method_7947());
        handler.method_7601(player, 0);
        assertEquals(0, world.method_8320(pos).method_11654(TroughBlock.LEVEL));
    }

    /**
     * Spawns a test animal of the given type that eats the given food, centred at x, z at the
     * trough's height y = 1.
     */
    private class_1429 animal(class_1299<class_1429> type, class_1792 food, double x, double z) {
        class_1429 animal = new class_1429(type, world, food);
        animal.setPosition(x, 1, z);
        world.method_8649(animal);
        return animal;
    }
}
