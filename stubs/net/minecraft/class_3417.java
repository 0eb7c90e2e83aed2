// Stand-in for Minecraft 1.21.1's SoundEvents (net.minecraft.sound.SoundEvents): the sounds the mod plays,
// plus the block sounds of the sound groups in class_2498, each registered under its vanilla id.
package net.minecraft;

public class class_3417 {
    /** ENTITY_ITEM_FRAME_ADD_ITEM. */
    public static final class_3414 field_14667 = register("entity.item_frame.add_item");
    /** ENTITY_ITEM_FRAME_REMOVE_ITEM. */
    public static final class_3414 field_14770 = register("entity.item_frame.remove_item");
    /** BLOCK_LEVER_CLICK. */
    public static final class_3414 field_14962 = register("block.lever.click");
    /** ENTITY_ITEM_PICKUP. */
    public static final class_3414 field_15197 = register("entity.item.pickup");
    /** ENTITY_GENERIC_EAT. */
    public static final class_3414 field_20614 = register("entity.generic.eat");

    // Block sounds of the sound groups, under their yarn names.
    public static final class_3414 INTENTIONALLY_EMPTY = register("intentionally_empty");
    public static final class_3414 BLOCK_STONE_BREAK = register("block.stone.break");
    public static final class_3414 BLOCK_STONE_STEP = register("block.stone.step");
    public static final class_3414 BLOCK_STONE_PLACE = register("block.stone.place");
    public static final class_3414 BLOCK_STONE_HIT = register("block.stone.hit");
    public static final class_3414 BLOCK_STONE_FALL = register("block.stone.fall");
    public static final class_3414 BLOCK_WOOD_BREAK = register("block.wood.break");
    public static final class_3414 BLOCK_WOOD_STEP = register("block.wood.step");
    public static final class_3414 BLOCK_WOOD_PLACE = register("block.wood.place");
    public static final class_3414 BLOCK_WOOD_HIT = register("block.wood.hit");
    public static final class_3414 BLOCK_WOOD_FALL = register("block.wood.fall");
    public static final class_3414 BLOCK_METAL_BREAK = register("block.metal.break");
    public static final class_3414 BLOCK_METAL_STEP = register("block.metal.step");
    public static final class_3414 BLOCK_METAL_PLACE = register("block.metal.place");
    public static final class_3414 BLOCK_METAL_HIT = register("block.metal.hit");
    public static final class_3414 BLOCK_METAL_FALL = register("block.metal.fall");
    public static final class_3414 BLOCK_GLASS_BREAK = register("block.glass.break");
    public static final class_3414 BLOCK_GLASS_STEP = register("block.glass.step");
    public static final class_3414 BLOCK_GLASS_PLACE = register("block.glass.place");
    public static final class_3414 BLOCK_GLASS_HIT = register("block.glass.hit");
    public static final class_3414 BLOCK_GLASS_FALL = register("block.glass.fall");
    public static final class_3414 BLOCK_LANTERN_BREAK = register("block.lantern.break");
    public static final class_3414 BLOCK_LANTERN_STEP = register("block.lantern.step");
    public static final class_3414 BLOCK_LANTERN_PLACE = register("block.lantern.place");
    public static final class_3414 BLOCK_LANTERN_HIT = register("block.lantern.hit");
    public static final class_3414 BLOCK_LANTERN_FALL = register("block.lantern.fall");
    public static final class_3414 BLOCK_COPPER_BREAK = register("block.copper.break");
    public static final class_3414 BLOCK_COPPER_STEP = register("block.copper.step");
    public static final class_3414 BLOCK_COPPER_PLACE = register("block.copper.place");
    public static final class_3414 BLOCK_COPPER_HIT = register("block.copper.hit");
    public static final class_3414 BLOCK_COPPER_FALL = register("block.copper.fall");
    public static final class_3414 BLOCK_COPPER_BULB_BREAK = register("block.copper_bulb.break");
    public static final class_3414 BLOCK_COPPER_BULB_STEP = register("block.copper_bulb.step");
    public static final class_3414 BLOCK_COPPER_BULB_PLACE = register("block.copper_bulb.place");
    public static final class_3414 BLOCK_COPPER_BULB_HIT = register("block.copper_bulb.hit");
    public static final class_3414 BLOCK_COPPER_BULB_FALL = register("block.copper_bulb.fall");
    public static final class_3414 BLOCK_DEEPSLATE_BREAK = register("block.deepslate.break");
    public static final class_3414 BLOCK_DEEPSLATE_STEP = register("block.deepslate.step");
    public static final class_3414 BLOCK_DEEPSLATE_PLACE = register("block.deepslate.place");
    public static final class_3414 BLOCK_DEEPSLATE_HIT = register("block.deepslate.hit");
    public static final class_3414 BLOCK_DEEPSLATE_FALL = register("block.deepslate.fall");
    public static final class_3414 BLOCK_ANVIL_BREAK = register("block.anvil.break");
    public static final class_3414 BLOCK_ANVIL_STEP = register("block.anvil.step");
    public static final class_3414 BLOCK_ANVIL_PLACE = register("block.anvil.place");
    public static final class_3414 BLOCK_ANVIL_HIT = register("block.anvil.hit");
    public static final class_3414 BLOCK_ANVIL_FALL = register("block.anvil.fall");
    public static final class_3414 BLOCK_POWDER_SNOW_BREAK = register("block.powder_snow.break");
    public static final class_3414 BLOCK_POWDER_SNOW_STEP = register("block.powder_snow.step");
    public static final class_3414 BLOCK_POWDER_SNOW_PLACE = register("block.powder_snow.place");
    public static final class_3414 BLOCK_POWDER_SNOW_HIT = register("block.powder_snow.hit");
    public static final class_3414 BLOCK_POWDER_SNOW_FALL = register("block.powder_snow.fall");

    private static class_3414 register(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
