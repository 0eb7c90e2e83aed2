// Stand-in for Minecraft 1.21.1's AbstractBlock (net.minecraft.block.AbstractBlock): the overridable
// block behaviour with the game's defaults, and the block settings (class_2251).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * Keeps the settings it was built with and gives subclasses the block defaults to override; most
 * defaults match the game's, and the ones that differ say so.
 */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    /** A codec that builds the block from its settings; the stand-in encodes no settings. */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>() {
            @Override
            public void encode(B value, Map<String, Object> map) {
            }

            @Override
            public B decode(Map<String, Object> map) {
                return factory.apply(class_2251.method_9637());
            }
        };
    }

    protected boolean method_9498(class_2680 state) {
        return false;
    }

    protected boolean method_9506(class_2680 state) {
        return false;
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.EMPTY.method_15785();
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    /** Drops the block entity when the block itself changes, as the game does. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.hasBlockEntity() && !state.method_27852(newState.method_26204())) {
            world.removeBlockEntity(pos);
        }
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** Whether the world gives this state random ticks; no block here asks for them by default. */
    protected boolean hasRandomTicks(class_2680 state) {
        return false;
    }

    protected void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** The block entity of the block when it offers a screen, as the game's default does. */
    protected class_3908 createScreenHandlerFactory(class_2680 state, class_1937 world, class_2338 pos) {
        // The game's AbstractBlock returns null here and leaves the block-entity lookup to
        // BlockWithEntity; this gives any block the block entity at pos whenever that entity
        // offers a screen.
        return world.method_8321(pos) instanceof class_3908 factory ? factory : null;
    }

    /**
     * The settings the stand-in reads; the others (map colour, instrument, piston behaviour, spawning rule, tool
     * requirement, flammability, the solid flag) are taken and dropped.
     */
    public static class class_2251 {
        float hardness;
        boolean collidable = true;
        boolean opaque = true;
        boolean replaceable;
        class_2498 soundGroup = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;
        /**
         * Null until method_26236 sets it; the game starts from a test for a full-cube state.
         */
        class_4972 solidBlockPredicate;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9618() {
            return method_9632(0.0f);
        }

        /**
         * The resistance is ignored here; the game stores it as blast resistance, at least 0.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_26236(class_4972 predicate) {
            this.solidBlockPredicate = predicate;
            return this;
        }

        public class_2251 method_9626(class_2498 group) {
            this.soundGroup = group;
            return this;
        }

        public class_2251 method_26235(class_4973<class_1299<?>> predicate) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_50012(class_3619 behavior) {
            return this;
        }

        public class_2251 method_50013() {
            return this;
        }

        public class_2251 method_51368(class_2766 instrument) {
            return this;
        }

        public class_2251 method_51369() {
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        /** Marks the settings of a replaceable block (air, fluids); not called by the mod. */
        class_2251 replaceable() {
            this.replaceable = true;
            return this;
        }
    }

    @FunctionalInterface
    public interface class_4972 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    @FunctionalInterface
    public interface class_4973<A> {
        Boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }
}
