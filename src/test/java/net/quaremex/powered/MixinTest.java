/*
 * Checks game behaviour changed from outside the mod's own blocks: an idle animal starting to path
 * toward a trough that holds its food, and a calibrated rail pushing a minecart. Each helper
 * builds its own world, so one test can run several separate setups. The water case also shows a
 * copper pipe placed in water becoming waterlogged.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1695;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.CopperPipeBlock;
import net.quaremex.powered.content.block.entity.custom.TroughBlockEntity;
import org.junit.jupiter.api.Test;

/** The two mixins, as the loader's agent applies them. */
class MixinTest {
    private static boolean seeksTrough(class_1799 food) {
        return seeksTrough(food, false);
    }

    /**
     * Builds a trough at the origin with food in slot 0 and a wheat-eating cow four blocks east,
     * then returns the navigation check after 60 ticks. Asserting false at tick 59 means any seek
     * must start exactly on tick 60.
     */
    private static boolean seeksTrough(class_1799 food, boolean inWater) {
        class_3218 world = Worlds.start();
        class_2338 trough = new class_2338(0, 0, 0);
        Worlds.place(world, Worlds.player(world, class_2350.field_11043), trough, class_2350.field_11036, ModBlocks.TROUGH);
        ((TroughBlockEntity) world.method_8321(trough)).method_5447(0, food);
        // Water goes into the block the cow stands in, at x 4, z 0.
        if (inWater) world.method_8501(new class_2338(4, 0, 0), class_2246.field_10382.method_9564());
        class_1429 cow = new class_1429(class_1299.COW, world, class_1802.WHEAT);
        cow.setPosition(4.5, 0, 0.5);
        world.method_8649(cow);
        world.tick(59);
        assertFalse(cow.method_5942().method_23966());
        world.tick();
        return cow.method_5942().method_23966();
    }

    @Test
    void idleAnimalWalksToATroughHoldingItsFood() {
        assertTrue(seeksTrough(new class_1799(class_1802.WHEAT, 3)));
        // field_8725 is not the cow's food, so the trough holding it draws nothing.
        assertFalse(seeksTrough(new class_1799(class_1802.field_8725, 3)));
    }

    @Test
    void waterWaterlogsAPipePlacedInItAndKeepsAnAnimalFromSeekingATrough() {
        class_3218 world = Worlds.start();
        class_2338 pipe = new class_2338(0, 0, 0);
        world.method_8501(pipe, class_2246.field_10382.method_9564());
        Worlds.place(world, Worlds.player(world, class_2350.field_11043), pipe, class_2350.field_11036, ModBlocks.COPPER_PIPE);
        assertTrue(world.method_8320(pipe).method_11654(CopperPipeBlock.WATERLOGGED));
        // The same cow in water does not seek the trough even though it holds wheat.
        assertFalse(seeksTrough(new class_1799(class_1802.WHEAT, 3), true));
    }

    /**
     * Places the rail as a player facing placedFacing, optionally powers it from the east, starts
     * a cart at its centre with speed (0.2, 0, startZ), and returns the speed after one tick.
     */
    private static class_243 cartVelocityAfterOneTick(class_2350 placedFacing, boolean powered, double startZ) {
        class_3218 world = Worlds.start();
        class_2338 rail = new class_2338(0, 0, 0);
        Worlds.place(world, Worlds.player(world, placedFacing), rail, class_2350.field_11036, ModBlocks.CALIBRATED_RAIL);
        if (powered) world.method_8501(rail.method_10093(class_2350.field_11034), class_2246.field_10002.method_9564());
        class_1695 cart = new class_1695(class_1299.MINECART, world);
        cart.setPosition(0.5, 0, 0.5);
        cart.method_18800(0.2, 0, startZ);
        world.method_8649(cart);
        world.tick();
        return cart.method_18798();
    }

    @Test
    void poweredCalibratedRailPushesCartsTheWayItsReversedFlagSets() {
        class_243 forward = cartVelocityAfterOneTick(class_2350.field_11043, true, 0);
        // Placed facing north and powered, the rail gives a cart with no starting z speed 0.06 in
        // field_1350, while field_1352 ends at 0.
        assertEquals(0.06, forward.field_1350, 1e-9);
        assertEquals(0, forward.field_1352, 1e-9);
        // Placed facing south, the push has the opposite sign.
        assertEquals(-0.06, cartVelocityAfterOneTick(class_2350.field_11035, true, 0).field_1350, 1e-9);
        // Power 15 caps the speed at 0.40, pulling a faster cart down to it.
        assertEquals(0.4, cartVelocityAfterOneTick(class_2350.field_11043, true, 0.9).field_1350, 1e-9);
        // Unpowered, the rail leaves a speed of 0.1 as it was.
        assertEquals(0.1, cartVelocityAfterOneTick(class_2350.field_11043, false, 0.1).field_1350, 1e-9);
    }
}
