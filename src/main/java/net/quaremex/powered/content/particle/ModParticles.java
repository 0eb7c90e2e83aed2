/*
 * Creates and registers the two particle types in class_7923.field_41180 under the mod's namespace
 * as static fields, so registration happens when the class is first initialized, and calling the
 * empty load method is enough to trigger that. RESONATOR_SIGNAL uses a custom type carrying its
 * own codecs, while EXPERIENCE_GLOW is a plain Fabric simple type.
 */
package net.quaremex.powered.content.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.particle.custom.ResonatorParticleType;

public class ModParticles {
    public static final ResonatorParticleType RESONATOR_SIGNAL = register("resonator_signal", new ResonatorParticleType());
    public static final class_2400 EXPERIENCE_GLOW =
            class_2378.method_10230(class_7923.field_41180, Powered.id("experience_glow"),
                    FabricParticleTypes.simple());

    private static <T extends ResonatorParticleType> T register(String name, T particle) {
        return class_2378.method_10230(class_7923.field_41180, Powered.id(name), particle);
    }

    public static void load() {}
}
