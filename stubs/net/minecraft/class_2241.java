// Stand-in for Minecraft 1.21.1's AbstractRailBlock (net.minecraft.block.AbstractRailBlock): a rail
// whose shape property its subclass names; neighbour changes go to updateBlockState.
package net.minecraft;

/**
 * Unlike the game's class, it ignores the curve flag and never drops an unsupported rail on a
 * neighbour update.
 */
public abstract class class_2241 extends class_2248 {
    public static final class_2746 field_27096 = class_2741.field_12508;
    protected class_2241(boolean forbidCurves, class_4970.class_2251 settings) {
        super(settings);
    }

    public abstract class_2769<class_2768> method_9474();

    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighbor) {
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!oldState.method_27852(state.method_26204())) method_9477(state, world, pos, this);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
        if (!world.field_9236 && world.method_8320(pos).method_27852(this)) method_9477(state, world, pos, sourceBlock);
    }
}
