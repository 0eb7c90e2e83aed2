package net.quaremex.powered.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3481;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.ModBlocks;

/**
 * Writes the mod's block tags during data generation. A change here takes effect only once the
 * data is generated again.
 */
public class ModBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public ModBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Any new block whose settings require a tool must be added to the first list too.
     */
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Every block whose settings require a tool drops nothing unless it is mined with the right one. All of
        // these are stone, metal or copper blocks, so the pickaxe is that tool. A block that requires a tool and
        // is left off this list can never be collected.
        getOrCreateTagBuilder(class_3481.field_33715)
                .add(ModBlocks.PLACER)
                .add(ModBlocks.HARVESTER)
                .add(ModBlocks.GEARBOX)
                .add(ModBlocks.REDSTONE_LANTERN)
                .add(ModBlocks.EXPERIENCE_LANTERN)
                .add(ModBlocks.ITEM_FILTER)
                .add(ModBlocks.DETECTOR)
                .add(ModBlocks.ACCUMULATOR)
                .add(ModBlocks.RELAYER)
                .add(ModBlocks.RESONATOR)
                .add(ModBlocks.SPIKE_TRAP)
                .add(ModBlocks.COPPER_PIPE)
                .add(ModBlocks.EXPOSED_COPPER_PIPE)
                .add(ModBlocks.WEATHERED_COPPER_PIPE)
                .add(ModBlocks.OXIDIZED_COPPER_PIPE)
                .add(ModBlocks.WAXED_COPPER_PIPE)
                .add(ModBlocks.WAXED_EXPOSED_COPPER_PIPE)
                .add(ModBlocks.WAXED_WEATHERED_COPPER_PIPE)
                .add(ModBlocks.WAXED_OXIDIZED_COPPER_PIPE);

        // Minecarts only follow blocks in this tag, so the calibrated rail must be in it to carry them.
        getOrCreateTagBuilder(class_3481.field_15463)
                .add(ModBlocks.CALIBRATED_RAIL);
    }
}
