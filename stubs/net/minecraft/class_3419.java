// Stand-in for Minecraft 1.21.1's SoundCategory (net.minecraft.sound.SoundCategory): the categories the
// mod plays its sounds in.
package net.minecraft;

public enum class_3419 {
    /** BLOCKS: block sounds (clicks, item frame sounds, machines). */
    field_15245,
    /** NEUTRAL: sounds of passive mobs, such as an animal eating at the trough. */
    field_15254
}
