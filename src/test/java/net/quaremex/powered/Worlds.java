package net.quaremex.powered;

import net.fabricmc.loader.standin.Launcher;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * Test helper: starts the mod as the loader does, then plays a player's placements and uses in a
 * stand-in server world.
 */
final class Worlds {
    private Worlds() {
    }

    static class_3218 start() {
        // Every world calls startMain again, and StartTest calls it too, so startMain has to
        // tolerate being called more than once.
        Launcher.startMain();
        return new class_3218();
    }

    static class_3222 player(class_3218 world, class_2350 facing) {
        class_3222 player = new class_3222(world, "Steve");
        player.face(facing, facing);
        world.method_8649(player);
        return player;
    }

    /** Places the block's item at pos as if clicked on the given side, as the player faces. */
    static class_1269 place(class_3218 world, class_1657 player, class_2338 pos, class_2350 side, class_2248 block) {
        class_1799 stack = new class_1799(block);
        class_3965 hit = new class_3965(class_243.method_24953(pos), side, pos, false);
        // The stack's item is cast to class_1747, so the block must have such an item, or this
        // throws ClassCastException.
        return ((class_1747) stack.method_7909()).method_7712(new class_1750(world, player, stack, hit));
    }

    static class_1269 use(class_3218 world, class_1657 player, class_2338 pos) {
        // Always clicks side field_11036 at method_24953(pos), whatever way the player faces.
        return world.method_8320(pos).onUse(world, player, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    /** Saves the block entity at pos and loads the data into a new one, as a chunk reload does. */
    static class_2586 reload(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_2586 loaded = ((class_2343) state.method_26204()).method_10123(pos, state);
        loaded.read(world.method_8321(pos).method_38244(null), null);
        world.addBlockEntity(loaded);
        return loaded;
    }

    /** Uses the block at pos the given number of times, e.g. to turn a crank. */
    static void turn(class_3218 world, class_1657 player, class_2338 pos, int times) {
        // times of zero or less uses nothing.
        for (int i = 0; i < times; i++) use(world, player, pos);
    }
}
