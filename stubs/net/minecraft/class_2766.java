// Stand-in for Minecraft 1.21.1's NoteBlockInstrument (net.minecraft.block.enums.NoteBlockInstrument):
// the instruments a note block plays over the mod's blocks.
package net.minecraft;

public enum class_2766 implements class_3542 {
    /** BASEDRUM: played over stone-like blocks. */
    field_12653("basedrum"),
    /** BASS: played over wooden blocks. */
    field_12651("bass");

    private final String name;

    class_2766(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
