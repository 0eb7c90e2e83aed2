// Stand-in for Minecraft 1.21.1's BlockState (net.minecraft.block.BlockState, with the members of
// State and AbstractBlock.AbstractBlockState the mod calls): a block with one value per property.
// The world calls a state's block through the package-private methods at the end.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final class_2689<?, ?> manager;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, class_2689<?, ?> manager, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.manager = manager;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return manager.intern(changed);
    }

    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
        List<T> all = property.getValues();
        T next = all.get((all.indexOf(method_11654(property)) + 1) % all.size());
        return method_11657(property, next);
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.contains(block.getRegistryEntryId());
    }

    public boolean method_26215() {
        return block.isAirBlock();
    }

    public boolean method_45474() {
        return block.settings.replaceable || method_26215();
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.settings.hardness;
    }

    /** The light level the block's settings give this state. */
    public int method_26213() {
        return block.settings.luminance.applyAsInt(this);
    }

    public class_2498 method_26231() {
        return block.settings.soundGroup;
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return block.isSolid(this, world, pos);
    }

    public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9524(this, world, pos, direction);
    }

    public int method_26203(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9603(this, world, pos, direction);
    }

    public boolean method_26221() {
        return block.method_9498(this);
    }

    public int method_26176(class_1937 world, class_2338 pos) {
        return block.method_9572(this, world, pos);
    }

    public class_2680 method_26186(class_2470 rotation) {
        return block.method_9598(this, rotation);
    }

    public class_3908 method_26196(class_1937 world, class_2338 pos) {
        return block.createScreenHandlerFactory(this, world, pos);
    }

    public class_3610 getFluidState() {
        return block.method_9545(this);
    }

    public boolean hasBlockEntity() {
        return block instanceof class_2343;
    }

    // Calls from the stand-in world into the block, as Minecraft's world makes them.

    void onStateReplaced(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        block.method_9536(this, world, pos, newState, moved);
    }

    void onBlockAdded(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        block.method_9615(this, world, pos, oldState, notify);
    }

    void neighborUpdate(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        block.method_9612(this, world, pos, sourceBlock, sourcePos, notify);
    }

    class_2680 getStateForNeighborUpdate(class_2350 direction, class_2680 neighborState, class_1936 world,
                                         class_2338 pos, class_2338 neighborPos) {
        return block.method_9559(this, direction, neighborState, world, pos, neighborPos);
    }

    void scheduledTick(class_3218 world, class_2338 pos, class_5819 random) {
        block.method_9588(this, world, pos, random);
    }

    boolean hasRandomTicks() {
        return block.hasRandomTicks(this);
    }

    void randomTick(class_3218 world, class_2338 pos, class_5819 random) {
        block.randomTick(this, world, pos, random);
    }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }

    @Override
    public String toString() {
        String id = String.valueOf(block.getRegistryEntryId());
        if (values.isEmpty()) return id;
        return id + values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + name(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) {
        return property.name((T) value);
    }
}
