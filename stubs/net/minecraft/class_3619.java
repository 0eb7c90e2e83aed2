// Stand-in for Minecraft 1.21.1's PistonBehavior (net.minecraft.block.piston.PistonBehavior): what a
// piston does to a block it pushes.
package net.minecraft;

public enum class_3619 {
    /** DESTROY: broken (and dropped) when pushed. */
    field_15971,
    /** BLOCK: cannot be moved; stops the piston. */
    field_15972
}
