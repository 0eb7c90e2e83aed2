// Stand-in for Minecraft 1.21.1's ModelTransformationMode (net.minecraft.client.render.model.json.ModelTransformationMode): how an item model is placed; only the mode the mod uses.
package net.minecraft;

public enum class_811 {
    /** FIXED: the placement of an item shown on a block, as in an item frame. */
    field_4319
}
