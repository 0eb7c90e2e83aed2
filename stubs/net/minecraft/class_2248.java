// Stand-in for Minecraft 1.21.1's Block (net.minecraft.block.Block): builds its state manager from
// appendProperties, holds the default state and the placement hooks.
package net.minecraft;

/**
 * Builds the state manager from the property hook while constructing, so the first default state
 * already holds every property a subclass adds.
 */
public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build();
        this.defaultState = field_10647.method_11664();
    }

    @Override
    protected com.mojang.serialization.MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    /**
     * Returns the state with no side effects, unlike the game, which also spawns break particles
     * and emits a block-destroy game event.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    /** Called each tick for an entity standing on the block. */
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public class_5250 method_9518() {
        return class_2561.method_43471(getTranslationKey());
    }

    public String getTranslationKey() {
        class_2960 id = getRegistryEntryId();
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.AIR);
    }

    public class_2960 getRegistryEntryId() {
        return class_7923.field_41175.getId(this);
    }

    boolean isAirBlock() {
        return this == class_2246.AIR;
    }

    /** A block that conducts redstone: full, opaque and collidable unless its settings say. */
    boolean isSolid(class_2680 state, class_1922 world, class_2338 pos) {
        if (settings.solidBlockPredicate != null) return settings.solidBlockPredicate.test(state, world, pos);
        return settings.opaque && settings.collidable && !isAirBlock()
                && method_9530(state, world, pos, class_3726.ABSENT).getBoxes().stream()
                        .anyMatch(b -> b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1);
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryEntryId() + "}";
    }
}
