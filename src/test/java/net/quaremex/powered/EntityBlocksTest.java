/*
 * Drives the experience lantern, spike trap and detector in a world from Worlds.start with a
 * north-facing player, advancing time with world.tick and reading stored XP, block state, entity
 * health and the power at neighbouring positions. The fields are built per test instance, so each
 * test gets its own world and player. Small helpers place each block with the support or filter
 * item it needs and total the XP still lying in the world.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1429;
import net.minecraft.class_1676;
import net.minecraft.class_1695;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.ExperienceLanternBlock;
import net.quaremex.powered.content.block.entity.custom.DetectorBlockEntity;
import net.quaremex.powered.content.block.entity.custom.ExperienceLanternBlockEntity;
import net.quaremex.powered.content.sound.ModSounds;
import org.junit.jupiter.api.Test;

class EntityBlocksTest {
    private final class_3218 world = Worlds.start();
    private final class_3222 player = Worlds.player(world, class_2350.field_11043);
    private final class_2338 pos = new class_2338(0, 1, 0);

    private int orbXp() {
        // Totals method_5919 over every class_1303 entity, giving the XP left in the world rather
        // than a count of entities.
        return world.getEntities().stream().filter(e -> e instanceof class_1303)
                .mapToInt(e -> ((class_1303) e).method_5919()).sum();
    }

    private <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    private ExperienceLanternBlockEntity lantern() {
        // The block below pos is set first, so the placement at pos has a block under it.
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.EXPERIENCE_LANTERN);
        return (ExperienceLanternBlockEntity) world.method_8321(pos);
    }

    @Test
    void experienceLanternTakesOrbsUpToTheCapAndGivesThemBackOnUse() {
        ExperienceLanternBlockEntity lantern = lantern();
        // The configured cap is 300.
        world.method_8649(new class_1303(world, 0.5, 1.2, 0.5, 250));
        // 250 + 100 = 350 is offered against the cap of 300: the lantern keeps 300 and 50 stays in
        // the world.
        world.method_8649(new class_1303(world, 0.5, 1.2, 0.5, 100));
        world.tick();
        assertEquals(300, lantern.getStoredXp());
        assertEquals(50, orbXp());
        // FILL reaches 15 at the cap, and both method_26213 and method_26176 of the state report
        // 15.
        assertEquals(15, world.method_8320(pos).method_11654(ExperienceLanternBlock.FILL));
        assertEquals(15, world.method_8320(pos).method_26213());
        assertEquals(15, world.method_8320(pos).method_26176(world, pos));
        // Every remaining entity is removed and the block entity reloaded, so the stored 300 must
        // survive the reload before use releases it.
        world.getEntities().forEach(class_1297::method_31472);
        world.tick();
        lantern = (ExperienceLanternBlockEntity) Worlds.reload(world, pos);
        Worlds.use(world, player, pos);
        assertEquals(0, lantern.getStoredXp());
        assertEquals(300, orbXp());
        assertEquals(0, world.method_8320(pos).method_26176(world, pos));
    }

    @Test
    void lanternPullsNearbyOrbsPausesAfterReleasingAndTakesASneakingPlayersXpUpToTheCap() {
        ExperienceLanternBlockEntity lantern = lantern();
        // The XP starts four blocks east of the lantern; its removal within 60 ticks, with all 7
        // stored, shows the lantern draws it in.
        class_1303 far = spawn(new class_1303(world, 0, 0, 0, 7), 4.5, 1.2, 0.5);
        world.tick(60);
        assertTrue(far.method_31481());
        assertEquals(7, lantern.getStoredXp());
        Worlds.use(world, player, pos);
        world.getEntities().stream().filter(e -> e instanceof class_1303).forEach(class_1297::method_31472);
        spawn(new class_1303(world, 0, 0, 0, 5), 0.5, 1.2, 0.5);
        // Just after a release the lantern takes nothing for 40 ticks and takes the waiting 5 on
        // the 41st.
        world.tick(40);
        assertEquals(0, lantern.getStoredXp());
        world.tick();
        assertEquals(5, lantern.getStoredXp());
        player.setSneaking(true);
        // With 5 stored, only 295 of the 400 given to the sneaking player fits under the cap,
        // leaving 105 with the player.
        player.method_7255(400);
        Worlds.use(world, player, pos);
        assertEquals(300, lantern.getStoredXp());
        assertEquals(105, player.field_7495);
    }

    @Test
    void lanternTakesAMergedOrbWholeAndOnlyTheXpASneakingPlayerStillHolds() {
        ExperienceLanternBlockEntity lantern = lantern();
        // 14 is spawned as two orbs of 7, the second merged into the first.
        class_1303.method_31493(world, new class_243(0.5, 1.2, 0.5), 14);
        world.tick();
        // The merged amount arrives as one 14, not only the 7 of the first part.
        assertEquals(14, lantern.getStoredXp());
        Worlds.use(world, player, pos);
        world.getEntities().stream().filter(e -> e instanceof class_1303).forEach(class_1297::method_31472);
        // 352 XP is level 16; after 6 levels are spent on enchanting, level 10 holds 160.
        player.method_7255(352);
        player.method_7316(-6);
        player.setSneaking(true);
        Worlds.use(world, player, pos);
        // Only the 160 the player still holds moves over, leaving field_7520 at 0, although 352
        // was added.
        assertEquals(160, lantern.getStoredXp());
        assertEquals(0, player.field_7520);
    }

    @Test
    void armedSpikeTrapHurtsWhatStandsOnItCreditedToItsOwner() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.SPIKE_TRAP);
        // Reloaded while unpowered, the trap must stay harmless: the class_1429 standing on it
        // keeps 20 health.
        Worlds.reload(world, pos);
        class_1429 cow = spawn(new class_1429(class_1299.COW, world, class_1802.WHEAT), 0.5, 2, 0.5);
        world.tick();
        assertEquals(20f, cow.getHealth());
        class_2338 side = pos.method_10093(class_2350.field_11039);
        // Power from the west arms the trap and plays the enable sound at pos; one tick later the
        // target has lost 2 health.
        world.method_8501(side, class_2246.field_10002.method_9564());
        assertTrue(world.events.contains("sound " + ModSounds.SPIKE_TRAP_ENABLE.id() + " " + pos));
        world.tick();
        assertEquals(18f, cow.getHealth());
        assertEquals("powered.spike", cow.getRecentDamageSource().getType().comp_349().msgId());
        // The damage is credited to the player who placed the trap.
        assertSame(player, cow.getRecentDamageSource().getAttacker());
        // Removing the power disarms it, and 20 more ticks cost no further health.
        world.method_8501(side, class_2246.AIR.method_9564());
        assertTrue(world.events.contains("sound " + ModSounds.SPIKE_TRAP_DISABLE.id() + " " + pos));
        world.tick(20);
        assertEquals(18f, cow.getHealth());
    }

    @Test
    void spikeTrapPlacedPoweredIsArmedAndCreditsNoOneOnceItsOwnerIsGone() {
        // Power is present before the trap is placed, so it is armed from placement; the owner is
        // removed before the target arrives, leaving the attacker null.
        world.method_8501(pos.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.SPIKE_TRAP);
        player.method_31472();
        world.tick();
        class_1429 cow = spawn(new class_1429(class_1299.COW, world, class_1802.WHEAT), 0.5, 2, 0.5);
        world.tick();
        assertEquals(18f, cow.getHealth());
        assertNull(cow.getRecentDamageSource().getAttacker());
    }

    @Test
    void detectorPowersWhileAMatchingEntityStandsInFront() {
        class_2338 back = detector(class_1802.COW_SPAWN_EGG);
        class_1429 cow = new class_1429(class_1299.COW, world, class_1802.WHEAT);
        world.tick(4);
        assertEquals(0, world.method_49804(back));
        // (0.5, 1, -0.5) lies in the block north of pos, in front of the north-facing detector.
        spawn(cow, 0.5, 1, -0.5);
        world.tick(4);
        assertEquals(15, world.method_49804(back));
        // Four ticks after the entity is removed the output is back to 0.
        cow.method_31472();
        world.tick(4);
        assertEquals(0, world.method_49804(back));
    }

    @Test
    void detectorMatchesOnlyTheEntitiesItsFilterNames() {
        class_2338 back = detector(class_1802.field_8045);
        spawn(new class_1429(class_1299.COW, world, class_1802.WHEAT), 0.5, 1, -0.5);
        world.tick(4);
        assertEquals(0, world.method_49804(back));
        // The class_1695 entity matches the field_8045 filter where the class_1429 did not.
        spawn(new class_1695(class_1299.MINECART, world), 0.5, 1, -0.5);
        world.tick(4);
        assertEquals(15, world.method_49804(back));
        DetectorBlockEntity detector = (DetectorBlockEntity) world.method_8321(pos);
        // Replacing the filter drops the output even with the matching entity still in front.
        detector.setFilterStack(new class_1799(class_1802.SNOWBALL));
        world.tick(4);
        assertEquals(0, world.method_49804(back));
        spawn(new class_1676(class_1299.OTHER, world), 0.5, 1, -0.5);
        world.tick(4);
        assertEquals(15, world.method_49804(back));
        // A further use turns the output off while the class_1676 entity is still in front.
        Worlds.use(world, player, pos);
        world.tick(4);
        assertEquals(0, world.method_49804(back));
    }

    /** A detector facing north at pos holding the item; returns the position its output powers. */
    private class_2338 detector(class_1792 filter) {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.DETECTOR);
        // Slot 0 holds the filter item for the use that follows.
        player.method_31548().method_5447(0, new class_1799(filter));
        Worlds.use(world, player, pos);
        Worlds.reload(world, pos);
        // Moves the player to z 5.5, out of the block in front of the detector, so the player is
        // not what gets detected.
        player.setPosition(0.5, 1, 5.5);
        // The block south of the detector, behind its north-facing front.
        return pos.method_10093(class_2350.field_11035);
    }
}
