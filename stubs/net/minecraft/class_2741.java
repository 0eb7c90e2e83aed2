// Stand-in for Minecraft 1.21.1's Properties (net.minecraft.state.property.Properties): the shared
// block state properties the mod uses.
package net.minecraft;

import java.util.List;

public class class_2741 {
    public static final class_2753 field_12525 = class_2753.of("facing", class_2350.values());
    /**
     * Lists north, south, west, east, while the game's property takes the horizontal order north,
     * east, south, west, so cycling steps differently here.
     */
    public static final class_2753 field_12481 = class_2753.of("facing",
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12515 = class_2746.method_11825("enabled");
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12552 = class_2746.method_11825("extended");
    public static final class_2746 field_16545 = class_2746.method_11825("hanging");
    public static final class_2746 TRIGGERED = class_2746.method_11825("triggered");
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
    public static final class_2758 field_12532 = class_2758.method_11867("rotation", 0, 15);
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    public static final class_2754<class_2738> BLOCK_FACE = class_2754.method_11850("face", class_2738.class);
    public static final class_2754<class_2768> field_12507 = class_2754.method_11850("shape", class_2768.class);
    public static final class_2754<class_2768> field_12542 = new class_2754<>("shape", List.of(
            class_2768.field_12665, class_2768.field_12674, class_2768.field_12667,
            class_2768.field_12666, class_2768.field_12670, class_2768.field_12668));
}
