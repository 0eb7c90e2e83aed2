/*
 * Drives the mod's two wireless blocks through a player in a fresh world and reads the level each
 * receiver gives the block above it. Redstone links are tuned by the two items clicked onto their
 * pads, start as senders and turn into receivers when used; a crank beside a sender sets its
 * level. Resonators send from an adjacent input and need world ticks to reach a receiver within
 * resonatorMaxReach.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.quaremex.powered.content.block.ModBlocks;
import org.junit.jupiter.api.Test;

/** The redstone link and the resonator: a level carried to another block without wires. */
class WirelessTest {
    /**
     * These are instance fields, so under JUnit's default per-method lifecycle each test builds
     * its own world and player.
     */
    private final class_3218 world = Worlds.start();
    private final class_3222 player = Worlds.player(world, class_2350.field_11043);

    /** A floor link placed facing north faces south; its pads lie at z 0.35 (slot 1) and 0.65 (slot 2). */
    private class_2338 link(int x, class_1792 first, class_1792 second) {
        class_2338 pos = new class_2338(x, 1, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.REDSTONE_LINK);
        class_1792[] items = {first, second};
        for (int slot = 0; slot < 2; slot++) {
            player.setStackInHand(class_1268.field_5808, new class_1799(items[slot]));
            // For link(4, ...) the clicks land at (4.5, 1.1, 0.35) and then (4.5, 1.1, 0.65), one
            // pad each, so the pair of items held sets the frequency.
            class_243 hit = new class_243(x + 0.5, 1.1, slot == 0 ? 0.35 : 0.65);
            world.method_8320(pos).onUse(world, player, new class_3965(hit, class_2350.field_11036, pos, false));
        }
        return pos;
    }

    /** A crank standing north of the link, turned to the given level. */
    private class_2338 crank(class_2338 link, int level) {
        class_2338 crank = link.method_10093(class_2350.field_11043);
        world.method_8501(crank.method_10074(), class_2246.field_10340.method_9564());
        Worlds.place(world, player, crank, class_2350.field_11036, ModBlocks.CRANK);
        // Each use moves the crank one level, so level 7 is seven uses.
        Worlds.turn(world, player, crank, level);
        return crank;
    }

    /** enableRedstoneLink defaults to false; it only keeps the link out of the creative tab and the recipes. */
    @Test
    void linkReceiverReEmitsTheSenderLevelOnlyForTheSameFrequency() {
        class_2338 sender = link(0, class_1802.field_8725, class_1802.field_8695);
        class_2338 receiver = link(4, class_1802.field_8725, class_1802.field_8695);
        // It differs from the other two links only in the second item, so it is on another
        // frequency.
        class_2338 other = link(8, class_1802.field_8725, class_1802.field_8620);
        // Using a link turns it into a receiver; the sender is never used, so it stays a sender.
        Worlds.use(world, player, receiver);
        Worlds.use(world, player, other);
        class_2338 crank = crank(sender, 7);
        assertEquals(7, world.method_49804(receiver.method_10084()));
        assertEquals(0, world.method_49804(other.method_10084()));
        // That makes sixteen uses in all, after which the receiver must read 0, so it follows the
        // crank's current level instead of keeping 7.
        Worlds.turn(world, player, crank, 9);
        assertEquals(0, world.method_49804(receiver.method_10084()));
    }

    @Test
    void linkReceiverJoiningTakesTheLevelAndLosesItWhenTheSenderBreaks() {
        class_2338 sender = link(0, class_1802.field_8155, class_1802.field_8759);
        crank(sender, 7);
        class_2338 receiver = link(4, class_1802.field_8155, class_1802.field_8759);
        Worlds.use(world, player, receiver);
        assertEquals(7, world.method_49804(receiver.method_10084()));
        // Replacing the sender with air, with no ticks in between, must drop the receiver to 0 at
        // once.
        world.method_8501(sender, class_2246.AIR.method_9564());
        assertEquals(0, world.method_49804(receiver.method_10084()));
    }

    @Test
    void linkToggledToSenderDropsWhatItPoweredThroughItsBlock() {
        class_2338 sender = link(0, class_1802.field_8155, class_1802.field_8759);
        class_2338 receiver = link(4, class_1802.field_8155, class_1802.field_8759);
        Worlds.use(world, player, receiver);
        // The lamp touches only the stone the receiver stands on.
        class_2338 lamp = receiver.method_10074().method_10093(class_2350.field_11034);
        // The lamp touches the receiver's stone but not the receiver, so the 7 it shows must come
        // through that stone.
        Worlds.place(world, player, lamp, class_2350.field_11036, ModBlocks.ANALOG_LAMP);
        crank(sender, 7);
        assertEquals(7, world.method_8320(lamp).method_26213());
        // The second use turns the receiver back into a sender, and the stone under it loses its
        // power.
        Worlds.use(world, player, receiver);
        assertEquals(0, world.method_8320(lamp).method_26213());
    }

    /** A resonator placed at x on the line z = 0, looking the given way. */
    private class_2338 resonator(int x, class_2350 facing) {
        class_2338 pos = new class_2338(x, 1, 0);
        player.face(facing, facing);
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.RESONATOR);
        return pos;
    }

    @Test
    void resonatorReceiverWithinReachEmitsTheTransmitterLevelUntilItGoes() {
        class_2338 transmitter = resonator(0, class_2350.field_11034);
        class_2338 receiver = resonator(4, class_2350.field_11039);
        world.method_8501(transmitter.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        // Unlike the links, resonators need ticks before a receiver picks up the level.
        world.tick(4);
        assertEquals(15, world.method_49804(receiver.method_10084()));
        world.method_8501(transmitter, class_2246.AIR.method_9564());
        assertEquals(0, world.method_49804(receiver.method_10084()));
    }

    @Test
    void resonatorReachesAReceiverAtItsMaxReachButNotBeyond() {
        int reach = Powered.CONFIG.miscOptions.resonatorMaxReach();
        class_2338 transmitter = resonator(0, class_2350.field_11034);
        // With reach r, this receiver sits r + 1 blocks from the transmitter at x 0.
        class_2338 far = resonator(reach + 1, class_2350.field_11039);
        world.method_8501(transmitter.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        // This is twice the ticks the in-reach case needs, so a 0 here is not from waiting too
        // little.
        world.tick(8);
        assertEquals(0, world.method_49804(far.method_10084()));
        // This receiver is exactly r blocks away and is placed while the transmitter is already
        // sending.
        class_2338 near = resonator(reach, class_2350.field_11039);
        world.tick(4);
        assertEquals(15, world.method_49804(near.method_10084()));
    }

    @Test
    void resonatorPlacedBesideAPoweredBlockSendsAndReleasesWhenItGoes() {
        class_2338 receiver = resonator(4, class_2350.field_11039);
        class_2338 input = new class_2338(0, 1, -1);
        world.method_8501(input, class_2246.field_10002.method_9564());
        // The input is placed before the resonator and lies at z -1, so placing the resonator must
        // by itself notice an input already beside it.
        resonator(0, class_2350.field_11034);
        world.tick(4);
        assertEquals(15, world.method_49804(receiver.method_10084()));
        // Removing just the input, not the resonator, also frees the receiver at once.
        world.method_8501(input, class_2246.AIR.method_9564());
        assertEquals(0, world.method_49804(receiver.method_10084()));
    }

    @Test
    void resonatorReceiverIsFreedWhenItsTransmitterGoesAfterAReloadOrIsMoved() {
        class_2338 transmitter = resonator(0, class_2350.field_11034);
        class_2338 receiver = resonator(4, class_2350.field_11039);
        world.method_8501(transmitter.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        world.tick(4);
        // Both block entities are swapped for copies read back from their saved data before the
        // transmitter goes.
        Worlds.reload(world, transmitter);
        Worlds.reload(world, receiver);
        world.method_8501(transmitter, class_2246.AIR.method_9564());
        // This is a new transmitter at x 2; the receiver reading 15 shows it was freed from the
        // removed one.
        class_2338 next = resonator(2, class_2350.field_11034);
        world.method_8501(next.method_10093(class_2350.field_11043), class_2246.field_10002.method_9564());
        world.tick(4);
        assertEquals(15, world.method_49804(receiver.method_10084()));
        // Flag 64 marks a block moved away, as a piston moves it.
        world.method_8652(next, class_2246.AIR.method_9564(), 3 | 64);
        // The receiver is also freed when its transmitter is moved away, not only when it is
        // broken.
        assertEquals(0, world.method_49804(receiver.method_10084()));
    }
}
