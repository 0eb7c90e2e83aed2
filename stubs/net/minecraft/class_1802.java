// Stand-in for Minecraft 1.21.1's Items (net.minecraft.item.Items): air and the vanilla items the mod names,
// each registered under its vanilla id. An item whose block is in class_2246 is that block's item (made and
// registered there); the others are plain items with the game's stack size. Items the game makes as block
// items of blocks that class_2246 lacks (redstone, string, heads, TNT, lightning rod) are plain items here.
package net.minecraft;

public class class_1802 {
    /** AIR: the block item of class_2246.AIR. */
    public static final class_1792 AIR = blockItem(class_2246.AIR);

    // Crafting materials (ModRecipeProvider)
    /** REDSTONE. */
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    /** IRON_INGOT. */
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    /** GOLD_INGOT. */
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    /** COPPER_INGOT. */
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793()));
    /** IRON_NUGGET. */
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792(new class_1792.class_1793()));
    /** STICK. */
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    /** STRING. */
    public static final class_1792 field_8276 = register("string", new class_1792(new class_1792.class_1793()));
    /** QUARTZ. */
    public static final class_1792 field_8155 = register("quartz", new class_1792(new class_1792.class_1793()));
    /** LAPIS_LAZULI. */
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
    /** AMETHYST_SHARD. */
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793()));
    /** CLOCK. */
    public static final class_1792 field_8557 = register("clock", new class_1792(new class_1792.class_1793()));
    /** RED_DYE. */
    public static final class_1792 field_8264 = register("red_dye", new class_1792(new class_1792.class_1793()));
    /** GREEN_DYE. */
    public static final class_1792 field_8408 = register("green_dye", new class_1792(new class_1792.class_1793()));
    /** BLUE_DYE. */
    public static final class_1792 field_8345 = register("blue_dye", new class_1792(new class_1792.class_1793()));
    /** IRON_SHOVEL. */
    public static final class_1792 field_8699 = register("iron_shovel", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** IRON_PICKAXE. */
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** IRON_SWORD. */
    public static final class_1792 field_8371 = register("iron_sword", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** REDSTONE_TORCH. */
    public static final class_1792 field_8530 = blockItem(class_2246.field_10523);
    /** COBBLED_DEEPSLATE. */
    public static final class_1792 field_29025 = blockItem(class_2246.field_29031);

    // Filter items with a special meaning (DetectorBlockEntity, ItemFilterBlockEntity, ExperienceLanternBlock)
    /** SPYGLASS. */
    public static final class_1792 field_27070 = register("spyglass", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** NAME_TAG. */
    public static final class_1792 field_8448 = register("name_tag", new class_1792(new class_1792.class_1793()));
    /** GLASS_BOTTLE. */
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    /** EXPERIENCE_BOTTLE. */
    public static final class_1792 field_8287 = register("experience_bottle", new class_1792(new class_1792.class_1793()));

    // Items standing for an entity (DetectorBlockEntity)
    /** ITEM_FRAME. */
    public static final class_1792 field_8143 = register("item_frame", new class_1792(new class_1792.class_1793()));
    /** GLOW_ITEM_FRAME. */
    public static final class_1792 field_28408 = register("glow_item_frame", new class_1792(new class_1792.class_1793()));
    /** ARMOR_STAND. */
    public static final class_1792 field_8694 = register("armor_stand", new class_1792(new class_1792.class_1793().maxCount(16)));
    /** PAINTING. */
    public static final class_1792 field_8892 = register("painting", new class_1792(new class_1792.class_1793()));
    /** LEAD. */
    public static final class_1792 field_8719 = register("lead", new class_1792(new class_1792.class_1793()));
    /** LIGHTNING_ROD. */
    public static final class_1792 field_27051 = register("lightning_rod", new class_1792(new class_1792.class_1793()));
    /** PLAYER_HEAD. */
    public static final class_1792 field_8575 = register("player_head", new class_1792(new class_1792.class_1793()));
    /** CREEPER_HEAD. */
    public static final class_1792 field_8681 = register("creeper_head", new class_1792(new class_1792.class_1793()));
    /** ZOMBIE_HEAD. */
    public static final class_1792 field_8470 = register("zombie_head", new class_1792(new class_1792.class_1793()));
    /** PIGLIN_HEAD. */
    public static final class_1792 field_41304 = register("piglin_head", new class_1792(new class_1792.class_1793()));
    /** WITHER_SKELETON_SKULL. */
    public static final class_1792 field_8791 = register("wither_skeleton_skull", new class_1792(new class_1792.class_1793()));
    /** DRAGON_HEAD. */
    public static final class_1792 field_8712 = register("dragon_head", new class_1792(new class_1792.class_1793()));
    /** SKELETON_SKULL. */
    public static final class_1792 field_8398 = register("skeleton_skull", new class_1792(new class_1792.class_1793()));
    /** MINECART. */
    public static final class_1792 field_8045 = register("minecart", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** CHEST_MINECART. */
    public static final class_1792 field_8388 = register("chest_minecart", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** FURNACE_MINECART. */
    public static final class_1792 field_8063 = register("furnace_minecart", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** HOPPER_MINECART. */
    public static final class_1792 field_8836 = register("hopper_minecart", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** TNT_MINECART. */
    public static final class_1792 field_8069 = register("tnt_minecart", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** COMMAND_BLOCK_MINECART. */
    public static final class_1792 field_8220 = register("command_block_minecart", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** OAK_BOAT. */
    public static final class_1792 field_8533 = register("oak_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** SPRUCE_BOAT. */
    public static final class_1792 field_8486 = register("spruce_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** BIRCH_BOAT. */
    public static final class_1792 field_8442 = register("birch_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** JUNGLE_BOAT. */
    public static final class_1792 field_8730 = register("jungle_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** ACACIA_BOAT. */
    public static final class_1792 field_8094 = register("acacia_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** CHERRY_BOAT. */
    public static final class_1792 field_42706 = register("cherry_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** DARK_OAK_BOAT. */
    public static final class_1792 field_8138 = register("dark_oak_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** MANGROVE_BOAT. */
    public static final class_1792 field_37531 = register("mangrove_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** BAMBOO_RAFT. */
    public static final class_1792 field_40224 = register("bamboo_raft", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** OAK_CHEST_BOAT. */
    public static final class_1792 field_38216 = register("oak_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** SPRUCE_CHEST_BOAT. */
    public static final class_1792 field_38217 = register("spruce_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** BIRCH_CHEST_BOAT. */
    public static final class_1792 field_38218 = register("birch_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** JUNGLE_CHEST_BOAT. */
    public static final class_1792 field_38212 = register("jungle_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** ACACIA_CHEST_BOAT. */
    public static final class_1792 field_38213 = register("acacia_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** CHERRY_CHEST_BOAT. */
    public static final class_1792 field_42707 = register("cherry_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** DARK_OAK_CHEST_BOAT. */
    public static final class_1792 field_38214 = register("dark_oak_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** MANGROVE_CHEST_BOAT. */
    public static final class_1792 field_38215 = register("mangrove_chest_boat", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** BAMBOO_CHEST_RAFT. */
    public static final class_1792 field_40225 = register("bamboo_chest_raft", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** TNT. */
    public static final class_1792 field_8626 = register("tnt", new class_1792(new class_1792.class_1793()));
    /** AXOLOTL_BUCKET. */
    public static final class_1792 field_28354 = register("axolotl_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** TADPOLE_BUCKET. */
    public static final class_1792 field_37533 = register("tadpole_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** PUFFERFISH_BUCKET. */
    public static final class_1792 field_8108 = register("pufferfish_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** SALMON_BUCKET. */
    public static final class_1792 field_8714 = register("salmon_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** COD_BUCKET. */
    public static final class_1792 field_8666 = register("cod_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** TROPICAL_FISH_BUCKET. */
    public static final class_1792 field_8478 = register("tropical_fish_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));

    // Items that place a block but are not its block item, except the powder snow bucket (DetectorBlockEntity)
    /** WATER_BUCKET. */
    public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** LAVA_BUCKET. */
    public static final class_1792 field_8187 = register("lava_bucket", new class_1792(new class_1792.class_1793().maxCount(1)));
    /** POWDER_SNOW_BUCKET. */
    public static final class_1792 field_27876 = register("powder_snow_bucket", new class_1747(class_2246.field_27879, new class_1792.class_1793().maxCount(1)));

    // Not named by the mod; a bundle for filters holding items, and an item of each detector tag.
    /** WHEAT: what the stand-in world's farm animals eat. */
    public static final class_1792 WHEAT = register("wheat", new class_1792(new class_1792.class_1793()));
    /** BUNDLE. */
    public static final class_1792 BUNDLE = register("bundle", new class_5537(new class_1792.class_1793().maxCount(1)));
    /** COW_SPAWN_EGG: an item of the powered:entity_items tag. */
    public static final class_1792 COW_SPAWN_EGG = register("cow_spawn_egg", new class_1792(new class_1792.class_1793()));
    /** SNOWBALL: an item of the powered:projectile_items tag. */
    public static final class_1792 SNOWBALL = register("snowball", new class_1792(new class_1792.class_1793().maxCount(16)));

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
