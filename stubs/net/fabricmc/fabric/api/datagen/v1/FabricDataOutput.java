// Stand-in for Fabric API's FabricDataOutput (net.fabricmc.fabric.api.datagen.v1.FabricDataOutput): the output folder
// of one pack, with the game's data pack layout.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

import net.minecraft.class_2960;

public class FabricDataOutput {
    private final Path path;

    public FabricDataOutput(Path path) {
        this.path = path;
    }

    /**
     * Where the data file of an id goes in a folder of the data pack: {@code data/<namespace>/<folder>/<path>.json},
     * e.g. folder {@code recipe} or {@code tags/block}.
     */
    public Path resolveJson(String folder, class_2960 id) {
        return path.resolve("data").resolve(id.getNamespace()).resolve(folder).resolve(id.getPath() + ".json");
    }
}
