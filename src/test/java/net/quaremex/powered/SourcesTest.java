/*
 * Each test places blocks as a player facing north around (0, 1, 0) and reads the redstone level
 * its neighbours receive or a state's POWER, light or TINT. Levels come mostly from cranks:
 * crank() stands one on stone and turns it, each turn raising the level by one and each sneaking
 * turn lowering it. The ticks between changes are part of what is checked, since some blocks
 * update at once and others only after the ticks given.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.AccumulatorBlock;
import net.quaremex.powered.content.block.custom.AnalogLampBlock;
import net.quaremex.powered.content.block.custom.GearboxBlock;
import net.quaremex.powered.content.block.custom.RelayerBlock;
import net.quaremex.powered.content.block.other.AnalogLampTint;
import org.junit.jupiter.api.Test;

/** The crank, and the blocks that make a level of their own: lantern, relayer, accumulator, gearbox, lamp. */
class SourcesTest {
    private final class_3218 world = Worlds.start();
    private final class_3222 player = Worlds.player(world, class_2350.field_11043);
    private final class_2338 pos = new class_2338(0, 1, 0);
    private final class_2338 north = pos.method_10093(class_2350.field_11043);
    private final class_2338 south = pos.method_10093(class_2350.field_11035);

    /** A crank standing on stone at at, turned the given number of times. */
    private class_2338 crank(class_2338 at, int turns) {
        world.method_8501(at.method_10074(), class_2246.field_10340.method_9564());
        Worlds.place(world, player, at, class_2350.field_11036, ModBlocks.CRANK);
        Worlds.turn(world, player, at, turns);
        return at;
    }

    private class_2680 state(class_2338 at) {
        return world.method_8320(at);
    }

    @Test
    void crankStepsUpAndSneakingStepsDownWithWrapAround() {
        crank(pos, 3);
        assertEquals(3, world.method_49804(north));
        // The stone it stands on is strongly powered and passes the level on.
        assertEquals(3, world.method_49804(pos.method_10074().method_10074()));
        player.setSneaking(true);
        // Four sneaking turns step 3 → 2 → 1 → 0 → 15, wrapping below zero to the top.
        Worlds.turn(world, player, pos, 4);
        assertEquals(15, world.method_49804(north));
        player.setSneaking(false);
        // One normal turn wraps 15 up to 0.
        Worlds.turn(world, player, pos, 1);
        assertEquals(0, world.method_49804(north));
    }

    @Test
    void redstoneLanternIsLitUnlessItsSupportIsPowered() {
        class_2338 support = pos.method_10074();
        world.method_8501(support, class_2246.field_10340.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.REDSTONE_LANTERN);
        assertEquals(7, state(pos).method_26213());
        assertEquals(15, world.method_49804(pos.method_10084()));
        class_2338 crank = support.method_10093(class_2350.field_11043);
        Worlds.place(world, player, crank, class_2350.field_11043, ModBlocks.CRANK);
        // Even level 1 on the support puts the lantern out.
        Worlds.turn(world, player, crank, 1);
        world.tick(2);
        assertEquals(0, state(pos).method_26213());
        assertEquals(0, world.method_49804(pos.method_10084()));
        // Fifteen more turns take the crank from 1 past 15 and wrap it to 0, so the support loses
        // power and the lantern relights.
        Worlds.turn(world, player, crank, 15);
        world.tick(2);
        assertEquals(15, world.method_49804(pos.method_10084()));
    }

    @Test
    void lanternHungUnderAPoweredBlockGoesDark() {
        world.method_8501(pos.method_10084(), class_2246.field_10002.method_9564());
        // Clicking the underside hangs the lantern, making the redstone block above its support.
        Worlds.place(world, player, pos, class_2350.field_11033, ModBlocks.REDSTONE_LANTERN);
        world.tick(2);
        assertEquals(0, state(pos).method_26213());
    }

    @Test
    void lanternBurnsOutAfterEightQuickTurnOffsAndRelightsLater() {
        class_2338 support = pos.method_10074();
        world.method_8501(support, class_2246.field_10340.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.REDSTONE_LANTERN);
        class_2338 crank = support.method_10093(class_2350.field_11043);
        Worlds.place(world, player, crank, class_2350.field_11043, ModBlocks.CRANK);
        // Each pass turns the crank to 1, putting the lantern out, and back to 0, taking four
        // ticks; the message names the pass that failed to relight.
        for (int i = 0; i < 8; i++) {
            assertEquals(7, state(pos).method_26213(), "relit before turn-off " + i);
            Worlds.turn(world, player, crank, 1);
            world.tick(2);
            player.setSneaking(true);
            Worlds.turn(world, player, crank, 1);
            player.setSneaking(false);
            world.tick(2);
        }
        // After the eighth quick turn-off the lantern stays dark although its support is
        // unpowered.
        assertEquals(0, state(pos).method_26213());
        // 160 ticks later it relights by itself.
        world.tick(160);
        assertEquals(7, state(pos).method_26213());
    }

    @Test
    void relayerCopiesTheLevelItFacesToItsBack() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.RELAYER);
        crank(north, 6);
        // The relayer faces the crank to its north and repeats that level out of its back to the
        // south.
        assertEquals(6, state(pos).method_11654(RelayerBlock.POWER));
        assertEquals(6, world.method_49804(south));
        // Its west side reads 0, so the copy leaves only through the back.
        assertEquals(0, world.method_49808(pos, class_2350.field_11039));
    }

    @Test
    void relayerCopiesAnEmitterWithoutComparatorOutput() {
        // A redstone block gives no comparator output, yet its level of 15 is still copied.
        world.method_8501(north, class_2246.field_10002.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.RELAYER);
        assertEquals(15, world.method_49804(south));
    }

    @Test
    void relayerReadsABlockACrankPowersButNotASourcePointingAway() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.RELAYER);
        // The crank stands on the stone north of the relayer and powers it.
        crank(north.method_10084(), 6);
        assertEquals(6, world.method_49804(south));
        class_2338 other = new class_2338(3, 1, 0);
        Worlds.place(world, player, other, class_2350.field_11036, ModBlocks.RELAYER);
        // A flipped extender in front of it, placed facing east, powers only the block east of it.
        class_2338 extender = other.method_10093(class_2350.field_11043);
        player.face(class_2350.field_11034, class_2350.field_11034);
        Worlds.place(world, player, extender, class_2350.field_11036, ModBlocks.EXTENDER);
        Worlds.use(world, player, extender);
        assertEquals(15, world.method_49804(extender.method_10093(class_2350.field_11034)));
        // The extender powers its eastern neighbour at 15, yet the relayer behind it reads 0,
        // because that source points away.
        assertEquals(0, state(other).method_11654(RelayerBlock.POWER));
    }

    @Test
    void accumulatorStepsTowardItsStrongestInput() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.ACCUMULATOR);
        class_2338 side = pos.method_10093(class_2350.field_11039);
        world.method_8501(south, class_2246.field_10002.method_9564());
        // Rising toward 15 takes one tick per step.
        world.tick(5);
        // Five ticks after the redstone block appears at its back, the level out of its west side
        // is 5.
        assertEquals(5, world.method_49804(side));
        world.tick(10);
        assertEquals(15, world.method_49804(side));
        // Falling also takes one tick per step: 15 - 14 = 1.
        world.method_8501(south, class_2246.AIR.method_9564());
        world.tick(14);
        assertEquals(1, state(pos).method_11654(AccumulatorBlock.POWER));
    }

    @Test
    void accumulatorSetBesideAPoweredInputRampsUp() {
        // Set into the world, not placed by a player: facing north, its back is south.
        world.method_8501(south, class_2246.field_10002.method_9564());
        world.method_8501(pos, ModBlocks.ACCUMULATOR.method_9564());
        world.tick();
        // One tick after being set it reads 1, and 14 more bring it to 15, one step per tick.
        assertEquals(1, state(pos).method_11654(AccumulatorBlock.POWER));
        world.tick(14);
        assertEquals(15, state(pos).method_11654(AccumulatorBlock.POWER));
    }

    @Test
    void gearboxOutputsRedstoneAndChainedGearboxLevels() {
        player.face(class_2350.field_11043, class_2350.field_11033);
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.GEARBOX);
        class_2338 next = pos.method_10093(class_2350.field_11034);
        Worlds.place(world, player, next, class_2350.field_11036, ModBlocks.GEARBOX);
        class_2338 input = pos.method_10093(class_2350.field_11039);
        // The redstone block to the west feeds the first gearbox, and the second gearbox, east of
        // it, takes its level from the first.
        world.method_8501(input, class_2246.field_10002.method_9564());
        world.tick(3);
        assertEquals(15, state(pos).method_11654(GearboxBlock.POWER));
        // The chain passes on one less: 15 in the first, 14 reaching the block south of the
        // second.
        assertEquals(14, world.method_49804(next.method_10093(class_2350.field_11035)));
        // The second gearbox gives nothing upward.
        assertEquals(0, world.method_49808(next, class_2350.field_11036));
        world.method_8501(input, class_2246.AIR.method_9564());
        // Forty ticks after the input is gone, both gearboxes have run down to 0.
        world.tick(40);
        assertEquals(0, state(pos).method_11654(GearboxBlock.POWER));
        assertEquals(0, state(next).method_11654(GearboxBlock.POWER));
    }

    @Test
    void gearboxTakesADirectionalSourceOffItsAxisOnly() {
        player.face(class_2350.field_11043, class_2350.field_11033);
        Worlds.place(world, player, north, class_2350.field_11036, ModBlocks.GEARBOX);
        world.method_8501(north.method_10084(), class_2246.field_10002.method_9564());
        world.tick(3);
        // A redstone block on top does not power it.
        assertEquals(0, state(north).method_11654(GearboxBlock.POWER));
        // A flipped extender placed facing north powers only the block north of it.
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.EXTENDER);
        Worlds.use(world, player, pos);
        world.tick(3);
        // The extender directly south, pointing north into it, brings it to 15.
        assertEquals(15, state(north).method_11654(GearboxBlock.POWER));
    }

    @Test
    void analogLampLightEqualsInputPowerAndUseChangesTheTint() {
        crank(north, 9);
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.ANALOG_LAMP);
        // The crank north of the lamp is already at 9 when the lamp is placed, and the light
        // matches it at once, before any tick.
        assertEquals(9, state(pos).method_26213());
        Worlds.turn(world, player, north, 1);
        assertEquals(10, state(pos).method_26213());
        // Using the lamp changes TINT and leaves the light alone.
        Worlds.use(world, player, pos);
        assertEquals(AnalogLampTint.RED, state(pos).method_11654(AnalogLampBlock.TINT));
        player.setSneaking(true);
        Worlds.turn(world, player, pos, 2);
        // Two sneaking turns from RED reach BROWN while the light stays at 10.
        assertEquals(AnalogLampTint.BROWN, state(pos).method_11654(AnalogLampBlock.TINT));
        assertEquals(10, state(pos).method_26213());
        // The tint's saved name doesn't follow the default locale.
        Locale locale = Locale.getDefault();
        // Turkish case rules change how the letter i is lower- and upper-cased, so a name built
        // with locale-sensitive case conversion would come out differently.
        Locale.setDefault(Locale.forLanguageTag("tr"));
        try {
            assertEquals("light_blue", AnalogLampTint.LIGHT_BLUE.method_15434());
        } finally {
            // The default locale is global to the JVM, so it is restored even when the assertion
            // fails.
            Locale.setDefault(locale);
        }
    }
}
