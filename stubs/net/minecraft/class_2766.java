// Stand-in for Minecraft 1.21.1's NoteBlockInstrument (net.minecraft.block.enums.NoteBlockInstrument):
// the instruments the mod's block settings name.
package net.minecraft;

public enum class_2766 {
    /** BASEDRUM. */
    field_12653,
    /** BASS. */
    field_12651
}
