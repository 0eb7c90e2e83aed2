// Stand-in for Minecraft 1.21.1's PistonBlock (net.minecraft.block.PistonBlock): a piston (sticky or
// not) with its facing and whether it is extended; by default it faces north, retracted.
package net.minecraft;

public class class_2665 extends class_2248 {
    public class_2665(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664()
                .method_11657(class_2741.field_12525, class_2350.field_11043)
                .method_11657(class_2741.field_12552, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12525, class_2741.field_12552);
    }
}
