// Stand-in for Minecraft 1.21.1's OxidizableBlock (net.minecraft.block.OxidizableBlock): on a random
// tick it may turn into its next oxidation stage, when one is registered for it.
package net.minecraft;

public class class_5812 extends class_2248 implements class_5955 {
    private final class_5955.class_5811 oxidationLevel;

    public class_5812(class_5955.class_5811 oxidationLevel, class_4970.class_2251 settings) {
        super(settings);
        this.oxidationLevel = oxidationLevel;
    }

    /** Only a block with a next stage gets random ticks, as in the game. */
    @Override
    protected boolean hasRandomTicks(class_2680 state) {
        return OXIDATION_LEVEL_INCREASES.containsKey(this);
    }

    /**
     * About one random tick in eighteen ages the block (three quarters of that at the first
     * stage), as the game's odds are for a block with no other copper within four blocks.
     */
    @Override
    public void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2248 next = OXIDATION_LEVEL_INCREASES.get(this);
        float multiplier = oxidationLevel == class_5955.class_5811.field_28704 ? 0.75f : 1.0f;
        if (next != null && random.method_43057() < 0.05688889f && random.method_43057() < multiplier) {
            world.method_8501(pos, copyProperties(state, next.method_9564()));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 copyProperties(class_2680 from, class_2680 to) {
        for (class_2769 property : from.method_26204().method_9595().getProperties()) {
            if (to.method_28498(property)) to = to.method_11657(property, from.method_11654(property));
        }
        return to;
    }
}
