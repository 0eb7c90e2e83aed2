// Stand-in for Minecraft 1.21.1's CropBlock (net.minecraft.block.CropBlock): a crop that grows through
// ages 0 to 7 and is mature at age 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }

    /** isMature: the crop has reached its last age. */
    public boolean method_9825(class_2680 state) {
        return state.method_11654(AGE) >= 7;
    }
}
