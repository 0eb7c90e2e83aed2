/*
 * Draws up to two frequency items on a redstone link, each as a small icon in its own slot on the
 * mounting surface, and returns early when both are empty. Light and slot order are worked out
 * once from the block state, then renderSlot runs for each item. Each call pushes its own
 * transforms, turns to the facing, moves to the floor, ceiling or wall placement and pops, so the
 * two slots never share a transform.
 */
package net.quaremex.powered.content.block.entity.renderer;

import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.quaremex.powered.content.block.custom.RedstoneLinkBlock;
import net.quaremex.powered.content.block.entity.custom.RedstoneLinkBlockEntity;

public record RedstoneLinkBlockEntityRenderer(class_5614.class_5615 context)
        implements class_827<RedstoneLinkBlockEntity> {

    @Override
    public void method_3569(RedstoneLinkBlockEntity blockEntity, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light, int overlay) {

        class_1799 freq1 = blockEntity.getFreq1();
        class_1799 freq2 = blockEntity.getFreq2();
        if (freq1.method_7960() && freq2.method_7960()) return;

        class_2680 state = blockEntity.method_11010();
        class_2350 facing  = state.method_11654(RedstoneLinkBlock.field_11177);
        class_2738 face    = state.method_11654(RedstoneLinkBlock.field_11007);

        assert blockEntity.method_10997() != null;
        // Both slots use the light from the block above, or below for a link on a ceiling, so it
        // is not read inside the block the link hangs from.
        int blockLight = class_761.method_23794(
                blockEntity.method_10997(),
                face == class_2738.field_12473 ? blockEntity.method_11016().method_10074() : blockEntity.method_11016().method_10084()
        );

        // slot order is mirrored when mounted on the ceiling
        boolean mirror = face == class_2738.field_12473;
        // Slot centres sit 0.156 either side of the block middle; on a ceiling they swap, so freq1
        // moves from 0.656 to 0.344.
        double cz1 = mirror ? 0.344 : 0.656;
        double cz2 = mirror ? 0.656 : 0.344;

        renderSlot(freq1, cz1, facing, face, matrices, vertexConsumers, blockLight, overlay, blockEntity);
        renderSlot(freq2, cz2, facing, face, matrices, vertexConsumers, blockLight, overlay, blockEntity);
    }

    private void renderSlot(class_1799 stack, double cz, class_2350 facing, class_2738 face,
                            class_4587 matrices, class_4597 vertexConsumers, int light, int overlay,
                            RedstoneLinkBlockEntity blockEntity) {
        // An empty slot is skipped before the push, so the other slot still draws and the stack
        // stays balanced.
        if (stack.method_7960()) return;

        matrices.method_22903();
        matrices.method_22904(0.5, 0.5, 0.5);

        // The horizontal facing turns the slot axis about Y; north and any other direction keep
        // 0°.
        float yRot = switch (facing) {
            case field_11035 -> 180;
            case field_11034 -> 270;
            case field_11039 -> 90;
            default          -> 0;
        };
        // Later translations run in this rotated frame, so cz - 0.5 follows the link's facing.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yRot));

        switch (face) {
            case field_12475 -> {
                // Floor: 0.28 below centre (y 0.22), then laid flat; for cz 0.656 the offset is
                // +0.156.
                matrices.method_22904(0, -0.28, cz - 0.5);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90));
            }
            case field_12473 -> {
                matrices.method_22904(0, 0.28, cz - 0.5);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90));
            }
            case field_12471 -> {
                // Wall: cz spaces the slots vertically, and z 0.28 moves them toward the front;
                // the 0° turn leaves the item upright.
                matrices.method_22904(0, cz - 0.5, 0.28);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(0));
            }
        }

        matrices.method_22905(0.3f, 0.3f, 0.3f);
        context.method_43335().method_23178(
                stack, class_811.field_4319,
                light, overlay, matrices, vertexConsumers, blockEntity.method_10997(), 0
        );
        matrices.method_22909();
    }
}
