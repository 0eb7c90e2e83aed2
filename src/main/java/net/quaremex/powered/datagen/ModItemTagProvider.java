package net.quaremex.powered.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.quaremex.powered.Powered;

/**
 * The item tags the detector reads. Both hold vanilla items only, listed by their ids.
 */
public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {
    /** Items standing for an entity without telling which one, read by DetectorBlockEntity. */
    public static final class_6862<class_1792> ENTITY_ITEMS = class_6862.method_40092(
            class_7924.field_41197, Powered.id("entity_items"));

    /** Items standing for projectiles, read by DetectorBlockEntity. */
    public static final class_6862<class_1792> PROJECTILE_ITEMS = class_6862.method_40092(
            class_7924.field_41197, Powered.id("projectile_items"));

    /**
     * Every mob with a spawn egg in 1.21.1, by entity id. A spawn egg names a kind of mob but the
     * detector has no exact entity class for it (unlike armour stands, boats or mob heads), so eggs
     * go in entity_items.
     */
    private static final List<String> SPAWN_EGG_MOBS = List.of(
            "allay", "armadillo", "axolotl", "bat", "bee", "blaze", "bogged", "breeze", "camel", "cat",
            "cave_spider", "chicken", "cod", "cow", "creeper", "dolphin", "donkey", "drowned",
            "elder_guardian", "ender_dragon", "enderman", "endermite", "evoker", "fox", "frog", "ghast",
            "glow_squid", "goat", "guardian", "hoglin", "horse", "husk", "iron_golem", "llama",
            "magma_cube", "mooshroom", "mule", "ocelot", "panda", "parrot", "phantom", "pig", "piglin",
            "piglin_brute", "pillager", "polar_bear", "pufferfish", "rabbit", "ravager", "salmon", "sheep",
            "shulker", "silverfish", "skeleton", "skeleton_horse", "slime", "sniffer", "snow_golem",
            "spider", "squid", "stray", "strider", "tadpole", "trader_llama", "tropical_fish", "turtle",
            "vex", "villager", "vindicator", "wandering_trader", "warden", "witch", "wither",
            "wither_skeleton", "wolf", "zoglin", "zombie", "zombie_horse", "zombie_villager",
            "zombified_piglin"
    );

    /**
     * Items that are shot, thrown or fired as a projectile entity. The experience bottle is left
     * out: the detector gives it its own rule (orbs and thrown bottles) before tags are read.
     */
    private static final List<String> PROJECTILES = List.of(
            "arrow", "spectral_arrow", "tipped_arrow", "trident", "snowball", "egg", "ender_pearl",
            "splash_potion", "lingering_potion", "fire_charge", "wind_charge", "firework_rocket"
    );

    /**
     * The lookup future is only passed through; the tags are built from fixed id lists.
     */
    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Every generated id must name an existing vanilla item, or the tag will not load.
        FabricTagBuilder entityItems = getOrCreateTagBuilder(ENTITY_ITEMS);
        for (String mob : SPAWN_EGG_MOBS) {
            // For example, "cave_spider" becomes "cave_spider_spawn_egg". The list holds the
            // entity id, not the item id.
            entityItems.add(class_2960.method_60656(mob + "_spawn_egg"));
        }

        FabricTagBuilder projectileItems = getOrCreateTagBuilder(PROJECTILE_ITEMS);
        for (String item : PROJECTILES) {
            // Unlike the eggs, these names are used as item ids unchanged.
            projectileItems.add(class_2960.method_60656(item));
        }
    }
}
