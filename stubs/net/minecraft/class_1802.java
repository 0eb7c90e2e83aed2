// Stand-in for Minecraft 1.21.1's Items (net.minecraft.item.Items): air and the vanilla items the mod names,
// each registered under its vanilla id. An item whose block is in class_2246 is that block's item (made and
// registered there); the others are plain items with the game's stack size. Items the game makes as block
// items of blocks that class_2246 lacks (redstone, string, heads, TNT, lightning rod) are plain items here.
package net.minecraft;

public class class_1802 {
    /** AIR: the block item of class_2246.AIR. */
    public static final class_1792 AIR = blockItem(class_2246.AIR);

    // Crafting materials (ModRecipeProvider)
    public static final class_1792 field_8725 = item("redstone");
    public static final class_1792 field_8620 = item("iron_ingot");
    public static final class_1792 field_8695 = item("gold_ingot");
    public static final class_1792 field_27022 = item("copper_ingot");
    public static final class_1792 field_8675 = item("iron_nugget");
    public static final class_1792 field_8600 = item("stick");
    public static final class_1792 field_8276 = item("string");
    public static final class_1792 field_8155 = item("quartz");
    public static final class_1792 field_8759 = item("lapis_lazuli");
    public static final class_1792 field_27063 = item("amethyst_shard");
    public static final class_1792 field_8557 = item("clock");
    public static final class_1792 field_8264 = item("red_dye");
    public static final class_1792 field_8408 = item("green_dye");
    public static final class_1792 field_8345 = item("blue_dye");
    /**
     * Plain items here, without the durability and tool use of the game's.
     */
    public static final class_1792 field_8699 = item("iron_shovel", 1);
    public static final class_1792 field_8403 = item("iron_pickaxe", 1);
    public static final class_1792 field_8371 = item("iron_sword", 1);
    /** REDSTONE_TORCH. */
    public static final class_1792 field_8530 = blockItem(class_2246.field_10523);
    /** COBBLED_DEEPSLATE. */
    public static final class_1792 field_29025 = blockItem(class_2246.field_29031);

    // Filter items with a special meaning (DetectorBlockEntity, ItemFilterBlockEntity, ExperienceLanternBlock)
    public static final class_1792 field_27070 = item("spyglass", 1);
    public static final class_1792 field_8448 = item("name_tag");
    public static final class_1792 field_8469 = item("glass_bottle");
    public static final class_1792 field_8287 = item("experience_bottle");

    // Items standing for an entity (DetectorBlockEntity)
    public static final class_1792 field_8143 = item("item_frame");
    public static final class_1792 field_28408 = item("glow_item_frame");
    public static final class_1792 field_8694 = item("armor_stand", 16);
    public static final class_1792 field_8892 = item("painting");
    public static final class_1792 field_8719 = item("lead");
    public static final class_1792 field_27051 = item("lightning_rod");
    public static final class_1792 field_8575 = item("player_head");
    public static final class_1792 field_8681 = item("creeper_head");
    public static final class_1792 field_8470 = item("zombie_head");
    public static final class_1792 field_41304 = item("piglin_head");
    public static final class_1792 field_8791 = item("wither_skeleton_skull");
    public static final class_1792 field_8712 = item("dragon_head");
    public static final class_1792 field_8398 = item("skeleton_skull");
    /**
     * Plain items, unlike the game's: minecarts and boats here place nothing.
     */
    public static final class_1792 field_8045 = item("minecart", 1);
    public static final class_1792 field_8388 = item("chest_minecart", 1);
    public static final class_1792 field_8063 = item("furnace_minecart", 1);
    public static final class_1792 field_8836 = item("hopper_minecart", 1);
    public static final class_1792 field_8069 = item("tnt_minecart", 1);
    public static final class_1792 field_8220 = item("command_block_minecart", 1);
    public static final class_1792 field_8533 = item("oak_boat", 1);
    public static final class_1792 field_8486 = item("spruce_boat", 1);
    public static final class_1792 field_8442 = item("birch_boat", 1);
    public static final class_1792 field_8730 = item("jungle_boat", 1);
    public static final class_1792 field_8094 = item("acacia_boat", 1);
    public static final class_1792 field_42706 = item("cherry_boat", 1);
    public static final class_1792 field_8138 = item("dark_oak_boat", 1);
    public static final class_1792 field_37531 = item("mangrove_boat", 1);
    public static final class_1792 field_40224 = item("bamboo_raft", 1);
    public static final class_1792 field_38216 = item("oak_chest_boat", 1);
    public static final class_1792 field_38217 = item("spruce_chest_boat", 1);
    public static final class_1792 field_38218 = item("birch_chest_boat", 1);
    public static final class_1792 field_38212 = item("jungle_chest_boat", 1);
    public static final class_1792 field_38213 = item("acacia_chest_boat", 1);
    public static final class_1792 field_42707 = item("cherry_chest_boat", 1);
    public static final class_1792 field_38214 = item("dark_oak_chest_boat", 1);
    public static final class_1792 field_38215 = item("mangrove_chest_boat", 1);
    public static final class_1792 field_40225 = item("bamboo_chest_raft", 1);
    public static final class_1792 field_8626 = item("tnt");
    /**
     * Plain items; the game's place water and release their mob.
     */
    public static final class_1792 field_28354 = item("axolotl_bucket", 1);
    public static final class_1792 field_37533 = item("tadpole_bucket", 1);
    public static final class_1792 field_8108 = item("pufferfish_bucket", 1);
    public static final class_1792 field_8714 = item("salmon_bucket", 1);
    public static final class_1792 field_8666 = item("cod_bucket", 1);
    public static final class_1792 field_8478 = item("tropical_fish_bucket", 1);

    // Items that place a block but are not its block item, except the powder snow bucket (DetectorBlockEntity)
    public static final class_1792 field_8705 = item("water_bucket", 1);
    /**
     * Plain items; the game's water and lava buckets place their fluid.
     */
    public static final class_1792 field_8187 = item("lava_bucket", 1);
    /**
     * A plain block item: placing uses up the bucket, where the game gives back an empty one.
     */
    public static final class_1792 field_27876 = register("powder_snow_bucket", new class_1747(class_2246.field_27879, new class_1792.class_1793().maxCount(1)));

    // Not named by the mod: what the stand-in farm animals eat, and an item of each detector tag.
    public static final class_1792 WHEAT = item("wheat");
    /**
     * A plain item; the game's spawns a cow.
     */
    public static final class_1792 COW_SPAWN_EGG = item("cow_spawn_egg");
    public static final class_1792 SNOWBALL = item("snowball", 16);

    private static class_1792 item(String id) {
        return item(id, 64);
    }

    private static class_1792 item(String id, int maxCount) {
        return register(id, new class_1792(new class_1792.class_1793().maxCount(maxCount)));
    }

    private static <I extends class_1792> I register(String id, I item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }

    /** The item class_2246 registered for the block. */
    private static class_1792 blockItem(class_2248 block) {
        class_1792 item = class_1792.BLOCK_ITEMS.get(block);
        if (item == null) throw new IllegalStateException("No item for " + block);
        return item;
    }
}
