/*
 * Draws a detector's filter item as a small icon outside the face its block state points toward,
 * and draws nothing when the filter is empty. The matrix stack is pushed, moved to the block
 * centre, then pushed out along the facing, turned and scaled, and popped after the draw, so the
 * transforms stay local to this block.
 */
package net.quaremex.powered.content.block.entity.renderer;

import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.quaremex.powered.content.block.custom.DetectorBlock;
import net.quaremex.powered.content.block.entity.custom.DetectorBlockEntity;

public record DetectorBlockEntityRenderer(class_5614.class_5615 context)
        implements class_827<DetectorBlockEntity> {

    /**
     * Distance from the block centre along the facing; 0.52 puts the icon 0.02 past the face, e.g.
     * facing north gives z = 0.5 - 0.52 = -0.02.
     */
    private static final float OFFSET = 0.52f;

    @Override
    public void method_3569(DetectorBlockEntity blockEntity, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light, int overlay) {
        class_1799 stack = blockEntity.getFilterStack();
        // Returning before the push keeps the matrix stack balanced.
        if (stack.method_7960()) return;

        class_2350 facing = blockEntity.method_11010().method_11654(DetectorBlock.FACING);

        matrices.method_22903();
        matrices.method_22904(0.5, 0.5, 0.5);
        matrices.method_46416(
                facing.method_10148() * OFFSET,
                facing.method_10164() * OFFSET,
                facing.method_10165() * OFFSET
        );

        // rotate face of item toward the block face
        switch (facing) {
            case field_11035 -> matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
            case field_11039 -> matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
            case field_11034 -> matrices.method_22907(class_7833.field_40716.rotationDegrees(-90));
            case field_11036 -> matrices.method_22907(class_7833.field_40714.rotationDegrees(90));
            case field_11033 -> matrices.method_22907(class_7833.field_40714.rotationDegrees(-90));
            // North needs no turn, so every other case is a rotation relative to it.
            default -> {} // no rotation needed
        }

        matrices.method_22905(0.48f, 0.48f, 0.48f);

        assert blockEntity.method_10997() != null;
        // Light is read from the neighbouring block the face looks into, not from the detector's
        // own position.
        int blockLight = class_761.method_23794(
                blockEntity.method_10997(),
                blockEntity.method_11016().method_10093(facing)
        );
        context.method_43335().method_23178(
                stack, class_811.field_4319,
                blockLight, overlay, matrices, vertexConsumers,
                blockEntity.method_10997(), 0
        );

        matrices.method_22909();
    }
}
