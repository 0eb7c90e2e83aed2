/*
 * Draws an item filter's filter item lying flat near the top of the block, lit by the block above,
 * and nothing when the filter is empty; the transforms are pushed and popped around the draw.
 */
package net.quaremex.powered.content.block.entity.renderer;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.quaremex.powered.content.block.entity.custom.ItemFilterBlockEntity;

public record ItemFilterBlockEntityRenderer(class_5614.class_5615 context)
    implements class_827<ItemFilterBlockEntity> {

    @Override
    public void method_3569(ItemFilterBlockEntity blockEntity, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light, int overlay) {
        class_1799 stack = blockEntity.getFilterStack();
        if (stack.method_7960()) return;

        matrices.method_22903();
        // At y 0.9 the icon sits 0.1 below the top surface, centred on x and z.
        matrices.method_22904(0.5, 0.9, 0.5);
        // A 90° turn about X lays the upright item flat so it faces up.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(90));
        // Scales the item to 0.48 of its size, about half the block width.
        matrices.method_22905(0.48f, 0.48f, 0.48f);

        assert blockEntity.method_10997() != null;
        int blockLight = class_761.method_23794(
                blockEntity.method_10997(),
                blockEntity.method_11016().method_10084()
        );
        context.method_43335().method_23178(
                stack, class_811.field_4319,
                blockLight, overlay, matrices, vertexConsumers, blockEntity.method_10997(), 0
        );

        matrices.method_22909();
    }
}
