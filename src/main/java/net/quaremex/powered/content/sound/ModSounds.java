/*
 * Creates the mod's sound events as static constants and registers each one through register. That
 * method builds an id with Powered.id and registers an event made from that same id into
 * class_7923.field_41172. Registration happens during class initialisation, so every sound exists
 * as soon as anything first touches this class.
 */
package net.quaremex.powered.content.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.quaremex.powered.Powered;

public class ModSounds {
    public static final class_3414 TURNTABLE_TOGGLE1 = register("blocks.turntable.toggle1");
    public static final class_3414 TURNTABLE_TOGGLE2 = register("blocks.turntable.toggle2");
    public static final class_3414 TURNTABLE_TURN = register("blocks.turntable.turn");
    public static final class_3414 HARVESTER_HARVEST = register("blocks.harvester.harvest");
    public static final class_3414 HARVESTER_FAIL = register("blocks.harvester.fail");
    public static final class_3414 CHANGE_COLOR = register("blocks.analog_lamp.change_color");
    public static final class_3414 RESONATOR_ACTIVATE = register("blocks.resonator.activate");
    public static final class_3414 RESONATOR_DEACTIVATE = register("blocks.resonator.deactivate");
    public static final class_3414 RESONATOR_AMBIENT = register("blocks.resonator.ambient");
    public static final class_3414 EXPERIENCE_LANTERN_AMBIENT = register("blocks.experience_lantern.ambient");
    public static final class_3414 GIVE_XP = register("blocks.experience_lantern.give_xp");
    public static final class_3414 TAKE_XP = register("blocks.experience_lantern.take_xp");
    public static final class_3414 SPIKE_TRAP_DISABLE = register("blocks.spike_trap.disable");
    public static final class_3414 SPIKE_TRAP_ENABLE = register("blocks.spike_trap.enable");

    /**
     * The same id serves as both the registry key and the event's own id, so the name string
     * decides both.
     */
    private static class_3414 register(String name) {
        class_2960 id = Powered.id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * This method has no body, but calling it still triggers class initialisation, which runs
     * every register call above if they have not already run.
     */
    public static void load() {
    }
}
