/*
 * Lists the tints an analog lamp can take, each with an off and an on colour, a lowercase
 * serialized name, and cyclic stepping through the declared order.
 */
package net.quaremex.powered.content.block.other;

import java.util.Locale;
import net.minecraft.class_3542;

public enum AnalogLampTint implements class_3542 {
    DEFAULT, RED, YELLOW, ORANGE, LIME, GREEN, CYAN, LIGHT_BLUE, BLUE, PURPLE, MAGENTA, PINK, BROWN;

    @Override
    public String method_15434() {
        // Lowercases with the root locale, so LIGHT_BLUE becomes light_blue whatever the system
        // language.
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Returns a new two-element array, with the off colour at index 0 and the on colour at index
     * 1, each with a top byte of 0xFF.
     */
    public int[] getOffOn() {
        return switch (this) {
            case DEFAULT    -> new int[]{0xFF1D1D1D, 0xFFECECEC};
            case RED        -> new int[]{0xFF2E0A0A, 0xFFFF6060};
            case YELLOW     -> new int[]{0xFF2E2600, 0xFFFFEE60};
            case ORANGE     -> new int[]{0xFF2E1400, 0xFFFFAA40};
            case LIME       -> new int[]{0xFF162E0A, 0xFFA6FF40};
            case GREEN      -> new int[]{0xFF0A2E0A, 0xFF80FF80};
            case CYAN       -> new int[]{0xFF002E2E, 0xFF40E0E0};
            case LIGHT_BLUE -> new int[]{0xFF0A2430, 0xFF80EEFF};
            case BLUE       -> new int[]{0xFF0A0A2E, 0xFF6060FF};
            case PURPLE     -> new int[]{0xFF1C0A2E, 0xFFAA40FF};
            case MAGENTA    -> new int[]{0xFF2E0A2E, 0xFFFF80FF};
            case PINK       -> new int[]{0xFF2E0A1C, 0xFFFFAADD};
            case BROWN      -> new int[]{0xFF1C1206, 0xFF8F6A3D};
        };
    }

    public AnalogLampTint next() {
        AnalogLampTint[] vals = values();
        // Wraps at the end: BROWN (12) gives 13 % 13 = 0, which is DEFAULT.
        return vals[(ordinal() + 1) % vals.length];
    }

    public AnalogLampTint previous() {
        AnalogLampTint[] vals = values();
        // Adding the length keeps the remainder non-negative, since Java's % of -1 is -1; DEFAULT
        // gives 12, which is BROWN.
        return vals[(ordinal() + vals.length - 1) % vals.length];
    }
}
