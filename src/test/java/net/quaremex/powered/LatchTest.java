/*
 * Checks a latch placed by a player facing north: a redstone block at its south front sets the
 * output on its north side to 15, the output stays at 15 after that block is removed, and a
 * redstone block on its west side resets it to 0. Each change gets two ticks to take effect.
 */
package net.quaremex.powered;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.quaremex.powered.content.block.ModBlocks;
import org.junit.jupiter.api.Test;

class LatchTest {
    @Test
    void frontSetsSideResets() {
        class_3218 world = Worlds.start();
        class_2338 pos = new class_2338(0, 0, 0);
        Worlds.place(world, Worlds.player(world, class_2350.field_11043), pos, class_2350.field_11036, ModBlocks.LATCH);
        class_2338 out = pos.method_10093(class_2350.field_11043);
        class_2338 front = pos.method_10093(class_2350.field_11035);
        world.method_8501(front, class_2246.field_10002.method_9564());
        world.tick(2);
        assertEquals(15, world.method_49804(out));
        world.method_8501(front, class_2246.AIR.method_9564());
        world.tick(2);
        assertEquals(15, world.method_49804(out));
        world.method_8501(pos.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        world.tick(2);
        assertEquals(0, world.method_49804(out));
    }
}
