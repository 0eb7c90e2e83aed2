package net.quaremex.powered;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.minecraft.class_2960;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.item.ModCreativeMenuManager;
import net.quaremex.powered.content.item.ModItems;
import net.quaremex.powered.content.particle.ModParticles;
import net.quaremex.powered.content.screen.ModScreenHandlers;
import net.quaremex.powered.content.sound.ModSounds;

/**
 * The mod's main entrypoint. The config is loaded when this class loads, before any registration
 * reads it.
 */
public class Powered implements ModInitializer {
    /**
     * Every id() result uses this namespace, so changing it renames every registered entry and
     * every asset path built from it.
     */
    public static final String MOD_ID = "powered";
    public static final PoweredConfig CONFIG = PoweredConfig.createAndLoad();

    /**
     * An identifier in the mod's namespace, e.g. "powered:placer".
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Blocks register their items as they go; the block entity types are bound to those
        // blocks, so they come after.
        ModBlocks.load();
        // Unwaxed pipes age one stage at a time; waxed ones have no next stage and keep theirs.
        OxidizableBlocksRegistry.registerOxidizableBlockPair(ModBlocks.COPPER_PIPE, ModBlocks.EXPOSED_COPPER_PIPE);
        // The pairs chain unwaxed, exposed, weathered, oxidized. The oxidized pipe is never the
        // first of a pair, so it is the last stage.
        OxidizableBlocksRegistry.registerOxidizableBlockPair(ModBlocks.EXPOSED_COPPER_PIPE, ModBlocks.WEATHERED_COPPER_PIPE);
        OxidizableBlocksRegistry.registerOxidizableBlockPair(ModBlocks.WEATHERED_COPPER_PIPE, ModBlocks.OXIDIZED_COPPER_PIPE);
        ModItems.load();
        ModBlockEntityTypes.load();
        ModSounds.load();
        ModParticles.load();
        ModScreenHandlers.register();
        // Runs last, after the blocks and items it may reference are registered.
        ModCreativeMenuManager.load();
    }
}
