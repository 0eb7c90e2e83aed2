/*
 * Exercises item movement between the mod's storage and transport blocks in a test world: a filter
 * that passes or holds back one chosen item, vaults that join into one shared inventory along an
 * axis, and copper pipes whose speed and aging depend on oxidation and wax. Each test places
 * blocks as a player facing north, fills inventories, advances the world by counted ticks, and
 * then checks slot contents and the item entities lying loose in the world. The tick counts in the
 * assertions pin down these blocks' timing, so changing a cooldown means changing the numbers
 * here.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.ItemVaultBlock;
import net.quaremex.powered.content.block.entity.custom.CopperPipeBlockEntity;
import net.quaremex.powered.content.block.entity.custom.ItemVaultBlockEntity;
import org.junit.jupiter.api.Test;

class ItemTransportTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own world, player
     * and stacks. The stacks go into slots by reference, which the later assertSame and count
     * checks rely on.
     */
    private final class_3218 world = Worlds.start();
    private final class_3222 player = Worlds.player(world, class_2350.field_11043);
    private final class_2338 pos = new class_2338(0, 1, 0);
    private final class_1799 stone = new class_1799(class_2246.field_10340, 5);
    private final class_1799 cobble = new class_1799(class_2246.field_10445, 5);

    /**
     * Places a vault as the shared player clicking the given face and returns its block entity.
     * The cast throws if nothing was placed there.
     */
    private ItemVaultBlockEntity vault(class_2338 at, class_2350 side) {
        Worlds.place(world, player, at, side, ModBlocks.ITEM_VAULT);
        return (ItemVaultBlockEntity) world.method_8321(at);
    }

    /**
     * Collects the stack of every item entity in the world, in the order the world lists them; an
     * empty list means nothing was dropped.
     */
    private List<class_1799> dropped() {
        return world.getEntities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983()).toList();
    }

    @Test
    void itemFilterPassesOnlyTheMatchingItemDown() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.ITEM_FILTER);
        ItemVaultBlockEntity above = vault(pos.method_10084(), class_2350.field_11036);
        ItemVaultBlockEntity below = vault(pos.method_10074(), class_2350.field_11036);
        above.method_5447(0, stone);
        above.method_5447(1, cobble);
        // Using the filter with three cobble in hand takes exactly one as its filter item, leaving
        // two.
        player.method_31548().method_5447(0, new class_1799(class_2246.field_10445, 3));
        Worlds.use(world, player, pos);
        assertEquals(2, player.method_6047().method_7947());
        // All ticking happens after the reload, so the transfers below depend on the filter item
        // still being set once the reload is done.
        Worlds.reload(world, pos);
        // One item is pulled on the first tick and pushed down on the ninth.
        world.tick(9);
        assertEquals(new class_1799(class_2246.field_10445, 1), below.method_5438(0));
        // 64 more ticks leave room for eight items at one per eight ticks, but only the four
        // remaining cobble arrive, and the stone in the upper vault stays at five.
        world.tick(8 * 8);
        assertEquals(5, below.method_5438(0).method_7947());
        assertEquals(5, above.method_5438(0).method_7947());
    }

    @Test
    void poweredFilterPassesEverythingElseDropsItWithoutAContainerAndGivesItsFilterBack() {
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.ITEM_FILTER);
        ItemVaultBlockEntity above = vault(pos.method_10084(), class_2350.field_11036);
        above.method_5447(0, cobble);
        // The redstone block to the west powers the filter, which then passes everything except
        // its filter item.
        world.method_8501(pos.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        player.method_31548().method_5447(0, new class_1799(class_2246.field_10445));
        Worlds.use(world, player, pos);
        // With only cobble above, twenty ticks drop nothing, because the powered filter holds its
        // own item back.
        world.tick(20);
        assertEquals(List.of(), dropped());
        above.method_5447(1, stone);
        // Nothing sits below the filter to take the stone, so the one stone pulled in 16 ticks is
        // thrown out as an item entity.
        world.tick(16);
        assertEquals(List.of(new class_1799(class_2246.field_10340, 1)), dropped());
        // The cobble field is the very stack put in slot 0, so an unchanged count shows no cobble
        // was taken.
        assertEquals(5, cobble.method_7947());
        // A second use hands the single filter item back to the player's first hotbar slot.
        Worlds.use(world, player, pos);
        assertEquals(new class_1799(class_2246.field_10445), player.method_31548().method_5438(0));
        world.tick(16);
        // With the filter empty, the count of item entities stays at one through 16 more ticks,
        // although both kinds are still above.
        assertEquals(1, dropped().size());
    }

    @Test
    void touchingVaultsOnOneAxisShareTheirSlots() {
        ItemVaultBlockEntity first = vault(pos, class_2350.field_11043);
        vault(pos.method_10093(class_2350.field_11035), class_2350.field_11043);
        vault(pos.method_10093(class_2350.field_11034), class_2350.field_11034);
        // 54 = 27 slots each for the first vault and its southern neighbour; the eastern vault
        // touches on the other axis and stays out of the group.
        assertEquals(54, first.method_5439());
        // Combined slot 30 lies past the first vault's 27 slots, so it maps to local slot 30 - 27
        // = 3 of the southern vault, checked by identity.
        first.method_5447(30, stone);
        assertSame(stone, ((ItemVaultBlockEntity) world.method_8321(pos.method_10093(class_2350.field_11035)))
                .getLocalInventory().get(3));
        assertEquals(1, world.method_8320(pos).method_26176(world, pos));
    }

    @Test
    void breakingAVaultSplitsItsRowAndDropsOnlyItsOwnSlots() {
        class_2338 middle = pos.method_10093(class_2350.field_11034);
        class_2338 last = middle.method_10093(class_2350.field_11034);
        ItemVaultBlockEntity first = vault(pos, class_2350.field_11043);
        vault(middle, class_2350.field_11043).getLocalInventory().set(0, stone);
        ItemVaultBlockEntity end = vault(last, class_2350.field_11043);
        end.getLocalInventory().set(0, cobble);
        // 81 = three vaults of 27 in one east-west row; combined slot 54 is local slot 0 of the
        // third.
        assertEquals(81, first.method_5439());
        assertSame(cobble, first.method_5438(54));
        // Replacing the middle vault with air drops only the stone in its own slots, and its
        // neighbours keep their items.
        world.method_8501(middle, class_2246.AIR.method_9564());
        assertEquals(List.of(new class_1799(class_2246.field_10340, 5)), dropped());
        assertEquals(27, first.method_5439());
        // NEG_A on the last vault still reads true right after the break and is cleared only after
        // one tick, so the split reaches that vault's state on the next tick.
        assertTrue(world.method_8320(last).method_11654(ItemVaultBlock.NEG_A));
        world.tick();
        assertFalse(world.method_8320(last).method_11654(ItemVaultBlock.NEG_A));
        assertSame(cobble, end.method_5438(0));
    }

    @Test
    void copperPipeMovesOneItemPerCooldownSlowerAsItOxidises() {
        // The seed is fixed before both runs so that any random draws made while ticking repeat,
        // keeping 11 and 26 stable.
        world.field_9229.setSeed(1);
        assertEquals(11, ticksToDeliver(ModBlocks.COPPER_PIPE, pos));
        // The second pipe is built eight blocks east so that its vaults don't touch the first
        // pipe's vaults and join them.
        assertEquals(26, ticksToDeliver(ModBlocks.OXIDIZED_COPPER_PIPE, new class_2338(8, 1, 0)));
    }

    /** Ticks until a pipe fed from a vault behind it has put an item in the vault it faces. */
    private int ticksToDeliver(class_2248 pipe, class_2338 at) {
        Worlds.place(world, player, at, class_2350.field_11036, pipe);
        ItemVaultBlockEntity from = vault(at.method_10093(class_2350.field_11043), class_2350.field_11036);
        ItemVaultBlockEntity to = vault(at.method_10093(class_2350.field_11035), class_2350.field_11036);
        // A copy goes in so the shared stone field keeps all five items across both calls in one
        // test.
        from.method_5447(0, stone.method_7972());
        // Ticks are counted from 1 and delivery is checked after each one; -1 means nothing
        // arrived within 99 ticks, which fails the caller's assertion.
        for (int tick = 1; tick < 100; tick++) {
            world.tick();
            if (!to.method_5438(0).method_7960()) {
                // One item out of five leaves four, so exactly one item moved per cooldown.
                assertEquals(1, to.method_5438(0).method_7947());
                assertEquals(4, from.method_5438(0).method_7947());
                return tick;
            }
        }
        return -1;
    }

    @Test
    void pipeHandsOnOnlyToAPipeFacingItsWayAndThrowsIntoOpenSpace() {
        class_2338 next = pos.method_10093(class_2350.field_11035);
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.WAXED_COPPER_PIPE);
        // The second pipe is placed by a player facing west, so it does not point the same way as
        // the first.
        Worlds.place(world, Worlds.player(world, class_2350.field_11039), next, class_2350.field_11036,
                ModBlocks.WAXED_COPPER_PIPE);
        CopperPipeBlockEntity pipe = (CopperPipeBlockEntity) world.method_8321(pos);
        pipe.method_5447(0, stone);
        world.tick(30);
        // Thirty ticks leave one of the five stones in the first pipe.
        assertEquals(1, pipe.method_5438(0).method_7947());
        world.method_8501(next, class_2246.AIR.method_9564());
        // Replacing the cross pipe with one placed by the north-facing player lines both pipes up.
        Worlds.place(world, player, next, class_2350.field_11036, ModBlocks.WAXED_COPPER_PIPE);
        world.tick(20);
        // Twenty ticks later both pipes are empty, and the last stone lies in the world as the
        // only item entity, thrown out past the end of the line.
        assertTrue(pipe.method_5442());
        assertTrue(((CopperPipeBlockEntity) world.method_8321(next)).method_5442());
        assertEquals(List.of(new class_1799(class_2246.field_10340)), dropped());
    }

    @Test
    void unwaxedPipesAgeStageByStageWhileWaxedOnesKeepTheirStage() {
        world.field_9229.setSeed(2);
        class_2338 waxed = new class_2338(2, 1, 0);
        Worlds.place(world, player, pos, class_2350.field_11036, ModBlocks.COPPER_PIPE);
        Worlds.place(world, player, waxed, class_2350.field_11036, ModBlocks.WAXED_COPPER_PIPE);
        // Stone in front keeps the pipe's items in it while it ages.
        world.method_8501(pos.method_10093(class_2350.field_11035), class_2246.field_10340.method_9564());
        ((CopperPipeBlockEntity) world.method_8321(pos)).method_5447(0, stone);
        List<class_2248> stages = new ArrayList<>(List.of(ModBlocks.COPPER_PIPE));
        // The loop stops once four different blocks have been seen, or after a million ticks; a
        // skipped or repeated stage would show in the list compared below.
        for (int tick = 0; tick < 1_000_000 && stages.size() < 4; tick++) {
            world.tick();
            class_2248 now = world.method_8320(pos).method_26204();
            // Only changes are appended, so ticks with the same block add nothing.
            if (now != stages.getLast()) stages.add(now);
        }
        assertEquals(List.of(ModBlocks.COPPER_PIPE, ModBlocks.EXPOSED_COPPER_PIPE, ModBlocks.WEATHERED_COPPER_PIPE,
                ModBlocks.OXIDIZED_COPPER_PIPE), stages);
        // The stack put in at the start is still the same object after three block swaps, and
        // nothing was dropped.
        assertSame(stone, ((CopperPipeBlockEntity) world.method_8321(pos)).method_5438(0));
        assertTrue(dropped().isEmpty());
        assertSame(ModBlocks.WAXED_COPPER_PIPE, world.method_8320(waxed).method_26204());
    }
}
