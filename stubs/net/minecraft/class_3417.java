// Stand-in for Minecraft 1.21.1's SoundEvents (net.minecraft.sound.SoundEvents): the sounds the mod plays,
// each registered under its vanilla id.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14667 = register("entity.item_frame.add_item");
    public static final class_3414 field_14770 = register("entity.item_frame.remove_item");
    public static final class_3414 field_14962 = register("block.lever.click");
    public static final class_3414 field_15197 = register("entity.item.pickup");
    public static final class_3414 field_20614 = register("entity.generic.eat");

    private static class_3414 register(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
