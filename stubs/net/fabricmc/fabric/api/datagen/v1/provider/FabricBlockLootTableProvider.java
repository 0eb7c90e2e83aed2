// Stand-in for Fabric API's FabricBlockLootTableProvider
// (net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider) with the parts of Minecraft 1.21.1's
// BlockLootTableGenerator (net.minecraft.data.server.loottable.BlockLootTableGenerator) the mod calls: collects a loot
// table per block and writes each as data/<namespace>/loot_table/blocks/<block>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider implements class_2405 {
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    /** Loot table id (namespace:blocks/path) to loot table JSON, in the order added. */
    private final Map<class_2960, Map<String, Object>> lootTables = new LinkedHashMap<>();

    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    /** BlockLootTableGenerator.generate: adds the loot tables. */
    public abstract void method_10379();

    /**
     * BlockLootTableGenerator.addDrop(Block): the block drops its own item, once, when it survives the explosion (if
     * any) that broke it. A second call for the same block replaces the first.
     */
    public void method_46025(class_2248 block) {
        class_2960 blockId = class_7923.field_41175.getId(block);
        if (blockId == null) throw new IllegalStateException("Block " + block + " is not registered");
        class_1792 item = block.method_8389();
        class_2960 itemId = item.getId();
        if (itemId == null || itemId.equals(class_2960.method_60656("air"))) {
            throw new IllegalStateException("Block " + blockId + " has no item to drop");
        }
        class_2960 tableId = class_2960.method_60655(blockId.getNamespace(), "blocks/" + blockId.getPath());

        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", "minecraft:item");
        entry.put("name", itemId.toString());
        Map<String, Object> pool = new LinkedHashMap<>();
        pool.put("bonus_rolls", 0.0);
        pool.put("conditions", List.of(Map.of("condition", "minecraft:survives_explosion")));
        pool.put("entries", List.of(entry));
        pool.put("rolls", 1.0);
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("type", "minecraft:block");
        table.put("pools", List.of(pool));
        table.put("random_sequence", tableId.toString());
        lootTables.put(tableId, table);
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenCompose(registries -> {
            lootTables.clear();
            method_10379();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            lootTables.forEach((id, table) ->
                    writes.add(class_2405.writeJson(writer, table, output.resolveJson("loot_table", id))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Block Loot Tables";
    }
}
