// Stand-in for Minecraft 1.21.1's DataComponentTypes (net.minecraft.component.DataComponentTypes).
package net.minecraft;

/**
 * Holds only three of the game's component types.
 */
public class class_9334 {
    public static final class_9331<class_9288> field_49622 = new class_9331<>("container");
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<class_9276> field_49650 = new class_9331<>("bundle_contents");
}
