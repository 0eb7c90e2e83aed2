/*
 * Starts the client once through Launcher.startClient and then checks what the client side
 * registers: the colour providers of the tinted blocks, the three handled screens and the
 * background each draws, the block entity renderers of the filter, detector and link, and the
 * motion of two particle types. Results are read from recording objects rather than a display: the
 * class_332 texture list, the renderer context's recorded renders and the particle's own position.
 * The helpers tint, open and rendered each wrap one registry lookup followed by one call on what
 * it returns.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.loader.standin.Launcher;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_322;
import net.minecraft.class_332;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_465;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_761;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.AnalogLampBlock;
import net.quaremex.powered.content.block.custom.CalibratedRailBlock;
import net.quaremex.powered.content.block.custom.DelayerBlock;
import net.quaremex.powered.content.block.custom.ExperienceLanternBlock;
import net.quaremex.powered.content.block.custom.ExtenderBlock;
import net.quaremex.powered.content.block.custom.RedstoneLinkBlock;
import net.quaremex.powered.content.block.custom.ResonatorBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.block.entity.custom.DetectorBlockEntity;
import net.quaremex.powered.content.block.entity.custom.ItemFilterBlockEntity;
import net.quaremex.powered.content.block.entity.custom.RedstoneLinkBlockEntity;
import net.quaremex.powered.content.block.other.AnalogLampTint;
import net.quaremex.powered.content.particle.ModParticles;
import net.quaremex.powered.content.particle.custom.ResonatorParticleEffect;
import net.quaremex.powered.content.screen.ModScreenHandlers;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientStartTest {
    /**
     * Expected tint-index-1 colours at property values 0 and 15, shared by the five blocks whose
     * expectations match.
     */
    private static final int DIM = 0xFF610202;
    private static final int BRIGHT = 0xFFD30102;

    @BeforeAll
    static void start() {
        Launcher.startClient();
    }

    /**
     * Asks the provider registered for the block for the colour of its default state with the
     * property set to value, passing null for both remaining context arguments, so the provider
     * has to answer without them.
     */
    private static int tint(class_2248 block, class_2758 property, int value, int tintIndex) {
        class_322 provider = ColorProviderRegistry.BLOCK.get(block);
        return provider.method_1697(block.method_9564().method_11657(property, value), null, null, tintIndex);
    }

    @Test
    void eachTintedBlockIsColouredByItsOwnPropertyOnItsTintIndex() {
        record Tinted(class_2248 block, class_2758 property, int at0, int at15) {
        }
        List<Tinted> tinted = List.of(
                new Tinted(ModBlocks.CALIBRATED_RAIL, CalibratedRailBlock.POWER, DIM, BRIGHT),
                new Tinted(ModBlocks.EXTENDER, ExtenderBlock.DELAY, DIM, BRIGHT),
                new Tinted(ModBlocks.DELAYER, DelayerBlock.DELAY, DIM, BRIGHT),
                new Tinted(ModBlocks.REDSTONE_LINK, RedstoneLinkBlock.POWER, DIM, BRIGHT),
                new Tinted(ModBlocks.RESONATOR, ResonatorBlock.POWER, DIM, BRIGHT),
                // red 12, green 76, blue 2 when empty; red 203, green clamped to 255, blue 43 when full
                new Tinted(ModBlocks.EXPERIENCE_LANTERN, ExperienceLanternBlock.FILL, 0xFF0C4C02, 0xFFCBFF2B));
        // For each block, index 1 follows the property from 0 to 15, while indexes 0 and 2 at full
        // value must return -1 for an untinted index.
        for (Tinted t : tinted) {
            String name = t.block().toString();
            assertEquals(t.at0(), tint(t.block(), t.property(), 0, 1), name);
            assertEquals(t.at15(), tint(t.block(), t.property(), 15, 1), name);
            assertEquals(-1, tint(t.block(), t.property(), 15, 0), name);
            assertEquals(-1, tint(t.block(), t.property(), 15, 2), name);
        }

        // The lamp tints index 0: its palette's on colour at power 15, its off colour at 0.
        class_322 lamp = ColorProviderRegistry.BLOCK.get(ModBlocks.ANALOG_LAMP);
        // Red palette state; only POWER changes between the three calls below.
        class_2680 red = ModBlocks.ANALOG_LAMP.method_9564().method_11657(AnalogLampBlock.TINT, AnalogLampTint.RED);
        assertEquals(0xFFFF6060, lamp.method_1697(red.method_11657(AnalogLampBlock.POWER, 15), null, null, 0));
        assertEquals(0xFF2E0A0A, lamp.method_1697(red.method_11657(AnalogLampBlock.POWER, 0), null, null, 0));
        // On the lamp it is index 1 that is left untinted, the reverse of the blocks above.
        assertEquals(-1, lamp.method_1697(red.method_11657(AnalogLampBlock.POWER, 15), null, null, 1));
    }

    @Test
    void theThreeScreensOpenOverTheirHandlersAndDrawTheirBackground() {
        class_3218 world = new class_3218();
        class_3222 player = Worlds.player(world, class_2350.field_11043);
        class_2338 pos = new class_2338(4, 64, 4);
        record Screen(class_3917<?> type, String texture, int height) {
        }
        for (Screen s : List.of(new Screen(ModScreenHandlers.HARVESTER, "harvester", 166),
                new Screen(ModScreenHandlers.PLACER, "placer", 166),
                new Screen(ModScreenHandlers.TROUGH, "trough", 133))) {
            // Each handler type is opened at the same pos; open also checks that the screen wraps
            // the handler built for it.
            class_465<?> screen = open(s.type(), player, pos);
            class_332 dc = new class_332();
            screen.method_25394(dc, 10, 10, 0f);
            // The one expected draw centres a 176-wide background in the 320 by 240 screen size
            // given to open: x 72 and y 37 for the 166-high handlers, y 53 for the 133-high
            // trough, using integer division.
            assertEquals(List.of(new class_332.TextureDraw(class_2960.method_60655("powered", "textures/gui/" + s.texture() + ".png"),
                    (320 - 176) / 2, (240 - s.height()) / 2, 0, 0, 176, s.height())), dc.textures(), s.texture());
        }
    }

    /** Builds the client handler from the opening data, as the client does, and opens its screen over it. */
    @SuppressWarnings("unchecked")
    private static <M extends class_1703> class_465<M> open(class_3917<?> type, class_3222 player, class_2338 pos) {
        // The unchecked cast requires every type passed in to be an ExtendedScreenHandlerType
        // whose opening data is a class_2338, so the client handler is created from pos with sync
        // id 1.
        ExtendedScreenHandlerType<M, class_2338> extended = (ExtendedScreenHandlerType<M, class_2338>) type;
        M handler = extended.create(1, player.method_31548(), pos);
        // The 320 by 240 passed here is what the offsets checked in the screen test are computed
        // from.
        class_465<M> screen = class_3929.open(extended, handler, player.method_31548(), class_2561.method_43471("container.powered"), 320, 240);
        assertSame(handler, screen.getScreenHandler());
        return screen;
    }

    @Test
    void theFilterDetectorAndLinkRenderersDrawTheirItems() {
        class_3218 world = Worlds.start();
        class_3222 player = Worlds.player(world, class_2350.field_11043);
        class_2338 filter = new class_2338(0, 64, 0), detector = new class_2338(3, 64, 0), link = new class_2338(6, 64, 0);
        Worlds.place(world, player, filter, class_2350.field_11036, ModBlocks.ITEM_FILTER);
        Worlds.place(world, player, detector, class_2350.field_11036, ModBlocks.DETECTOR);
        Worlds.place(world, player, link, class_2350.field_11036, ModBlocks.REDSTONE_LINK);
        ((ItemFilterBlockEntity) world.method_8321(filter)).setFilterStack(new class_1799(class_1802.field_8620));
        ((DetectorBlockEntity) world.method_8321(detector)).setFilterStack(new class_1799(class_1802.field_8695));
        RedstoneLinkBlockEntity linkEntity = (RedstoneLinkBlockEntity) world.method_8321(link);
        linkEntity.setFreq1(new class_1799(class_1802.field_8725));
        linkEntity.setFreq2(new class_1799(class_1802.field_8155));

        // Each renderer must draw exactly the stacks set above, and the link draws freq1 before
        // freq2.
        assertEquals(List.of(class_1802.field_8620), rendered(ModBlockEntityTypes.ITEM_FILTER, world.method_8321(filter)));
        assertEquals(List.of(class_1802.field_8695), rendered(ModBlockEntityTypes.DETECTOR, world.method_8321(detector)));
        assertEquals(List.of(class_1802.field_8725, class_1802.field_8155), rendered(ModBlockEntityTypes.REDSTONE_LINK, linkEntity));
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_2586> List<Object> rendered(class_2591<T> type, class_2586 blockEntity) {
        // A new context per call, so the renders read back at the end come only from this one
        // render.
        class_5614.class_5615 ctx = new class_5614.class_5615();
        // Renders the entity once with tick delta 0, a fresh matrix stack, a recording consumer
        // provider and full light; the cast to T relies on the caller pairing the type with its
        // own entity.
        class_5616.get(type).create(ctx).method_3569((T) blockEntity, 0f, new class_4587(), new class_4597.Recording(),
                class_761.FULL_LIGHT, 0);
        // Keeps each recorded render's item in the order the renderer drew them.
        return ctx.method_43335().renders().stream().map(r -> (Object) r.stack().method_7909()).toList();
    }

    @Test
    void theParticlesTravel() {
        // A resonator signal keeps a finite position every tick and ends on its destination's centre.
        class_2338 destination = new class_2338(5, 64, -3);
        // The signal starts at the centre of block (0, 64, 0) with zero velocity.
        class_703 signal = ParticleFactoryRegistry.getInstance().createFactory(ModParticles.RESONATOR_SIGNAL)
                .method_3090(new ResonatorParticleEffect(destination, 6, 15), new class_638(), 0.5, 64.5, 0.5, 0, 0, 0);
        class_243 last = null;
        for (int tick = 0; tick < 20; tick++) {
            signal.method_3070();
            // The loop leaves as soon as the particle stops being alive, so last holds the
            // position of the final tick on which it still was; 20 ticks bound the wait.
            if (!signal.method_3086()) break;
            last = new class_243(signal.getX(), signal.getY(), signal.getZ());
            // Summing the three coordinates catches a NaN or an infinity in any one of them with a
            // single check.
            assertTrue(Double.isFinite(last.field_1352 + last.field_1351 + last.field_1350), "tick " + tick + ": " + last);
        }
        assertFalse(signal.method_3086());
        // last is set only if the particle lived at least one tick; its distance to the centre of
        // destination must be 0 within 1e-9.
        assertEquals(0, last.method_1022(class_243.method_24953(destination)), 1e-9);

        // An experience glow drifts upward while it lives.
        class_703 glow = ParticleFactoryRegistry.getInstance().createFactory(ModParticles.EXPERIENCE_GLOW)
                .method_3090(ModParticles.EXPERIENCE_GLOW, new class_638(), 0.5, 64.5, 0.5, 0, 0, 0);
        for (int tick = 0; tick < 10; tick++) glow.method_3070();
        // Ten ticks must lift the glow by more than 0.002 each, so above y 64.52.
        assertTrue(glow.getY() > 64.5 + 10 * 0.002, "y " + glow.getY());
    }
}
