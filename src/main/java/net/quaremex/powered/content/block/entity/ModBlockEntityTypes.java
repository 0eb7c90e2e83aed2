/*
 * Creates and holds the block entity types for the mod's machines. load() builds each type from a
 * block entity constructor and the block or blocks it belongs to, passes it to
 * class_2378.method_10230 with class_7923.field_41181 and a Powered.id key, and stores the
 * returned type in a public static field. The block entity classes hand these fields to their
 * super constructors, so load() must run before any of them is constructed, because until then
 * every field is null. The copper pipe type is shared by eight blocks, and each other registered
 * type serves one block.
 */
package net.quaremex.powered.content.block.entity;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.entity.custom.AccumulatorBlockEntity;
import net.quaremex.powered.content.block.entity.custom.AnalogLeverBlockEntity;
import net.quaremex.powered.content.block.entity.custom.CopperPipeBlockEntity;
import net.quaremex.powered.content.block.entity.custom.DetectorBlockEntity;
import net.quaremex.powered.content.block.entity.custom.ExperienceLanternBlockEntity;
import net.quaremex.powered.content.block.entity.custom.HarvesterBlockEntity;
import net.quaremex.powered.content.block.entity.custom.ItemFilterBlockEntity;
import net.quaremex.powered.content.block.entity.custom.ItemVaultBlockEntity;
import net.quaremex.powered.content.block.entity.custom.PlacerBlockEntity;
import net.quaremex.powered.content.block.entity.custom.RedstoneLinkBlockEntity;
import net.quaremex.powered.content.block.entity.custom.ResonatorBlockEntity;
import net.quaremex.powered.content.block.entity.custom.SpikeTrapBlockEntity;
import net.quaremex.powered.content.block.entity.custom.TroughBlockEntity;

public class ModBlockEntityTypes {
    /**
     * These fields are public, static and not final. load() writes each one once, and the block
     * entity constructors read them afterwards: AccumulatorBlockEntity passes ACCUMULATOR and
     * CopperPipeBlockEntity passes COPPER_PIPE.
     */
    public static class_2591<PlacerBlockEntity> PLACER;
    public static class_2591<HarvesterBlockEntity> HARVESTER;
    public static class_2591<TroughBlockEntity> TROUGH;
    public static class_2591<CopperPipeBlockEntity> COPPER_PIPE;
    public static class_2591<ItemFilterBlockEntity> ITEM_FILTER;
    public static class_2591<ItemVaultBlockEntity> ITEM_VAULT;
    public static class_2591<DetectorBlockEntity> DETECTOR;
    public static class_2591<AccumulatorBlockEntity> ACCUMULATOR;
    public static class_2591<RedstoneLinkBlockEntity> REDSTONE_LINK;
    public static class_2591<ResonatorBlockEntity> RESONATOR;
    public static class_2591<ExperienceLanternBlockEntity> EXPERIENCE_LANTERN;
    public static class_2591<SpikeTrapBlockEntity> SPIKE_TRAP;
    /**
     * Declared for AnalogLeverBlockEntity, the older version of the crank; nothing registers it.
     */
    public static class_2591<AnalogLeverBlockEntity> ANALOG_LEVER;

    /**
     * Each call reads its ModBlocks field at the moment load() runs, so whatever that field holds
     * then is what the type is built with, and those blocks must already exist. The calls can run
     * in any order, since none reads another field of this class; that is why COPPER_PIPE is set
     * last although it is declared fourth. Calling load() again repeats every call with the same
     * ids.
     */
    public static void load() {
        PLACER = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("placer"),
                class_2591.class_2592.method_20528(PlacerBlockEntity::new, ModBlocks.PLACER).method_11034(null)
        );
        HARVESTER = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("harvester"),
                class_2591.class_2592.method_20528(HarvesterBlockEntity::new, ModBlocks.HARVESTER).method_11034(null)
        );
        TROUGH = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("trough"),
                class_2591.class_2592.method_20528(TroughBlockEntity::new, ModBlocks.TROUGH).method_11034(null)
        );
        ITEM_FILTER = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("item_filter"),
                class_2591.class_2592.method_20528(ItemFilterBlockEntity::new, ModBlocks.ITEM_FILTER).method_11034(null)
        );
        ITEM_VAULT = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("item_vault"),
                class_2591.class_2592.method_20528(ItemVaultBlockEntity::new, ModBlocks.ITEM_VAULT).method_11034(null)
        );
        DETECTOR = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("detector"),
                class_2591.class_2592.method_20528(DetectorBlockEntity::new, ModBlocks.DETECTOR).method_11034(null)
        );
        ACCUMULATOR = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("accumulator"),
                class_2591.class_2592.method_20528(AccumulatorBlockEntity::new, ModBlocks.ACCUMULATOR).method_11034(null)
        );
        REDSTONE_LINK = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("redstone_link"),
                class_2591.class_2592.method_20528(RedstoneLinkBlockEntity::new, ModBlocks.REDSTONE_LINK).method_11034(null)
        );
        RESONATOR = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("resonator"),
                class_2591.class_2592.method_20528(ResonatorBlockEntity::new, ModBlocks.RESONATOR).method_11034(null)
        );
        EXPERIENCE_LANTERN = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("experience_lantern"),
                class_2591.class_2592.method_20528(ExperienceLanternBlockEntity::new, ModBlocks.EXPERIENCE_LANTERN).method_11034(null)
        );
        SPIKE_TRAP = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("spike_trap"),
                class_2591.class_2592.method_20528(SpikeTrapBlockEntity::new, ModBlocks.SPIKE_TRAP).method_11034(null)
        );
        // One type covers all eight pipe blocks, four plain and four waxed, so a
        // CopperPipeBlockEntity may sit on any of them. Its code reads FACING and the transfer
        // cooldown from whichever block state it has, so anything that differs between the
        // variants reaches it only through that state.
        COPPER_PIPE = class_2378.method_10230(
                class_7923.field_41181,
                Powered.id("copper_pipe"),
                class_2591.class_2592.method_20528(
                        CopperPipeBlockEntity::new,
                        ModBlocks.COPPER_PIPE, ModBlocks.EXPOSED_COPPER_PIPE,
                        ModBlocks.WEATHERED_COPPER_PIPE, ModBlocks.OXIDIZED_COPPER_PIPE,
                        ModBlocks.WAXED_COPPER_PIPE, ModBlocks.WAXED_EXPOSED_COPPER_PIPE,
                        ModBlocks.WAXED_WEATHERED_COPPER_PIPE, ModBlocks.WAXED_OXIDIZED_COPPER_PIPE
                ).method_11034(null)
        );
    }
}
