package net.quaremex.powered.content.block.entity.renderer;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;
import net.quaremex.powered.content.block.custom.AnalogLeverBlock;
import net.quaremex.powered.content.block.entity.custom.AnalogLeverBlockEntity;

/**
 * Draws the lever stick as a textured box tilted by power, in place of a static model.
 */
public class AnalogLeverBlockEntityRenderer implements class_827<AnalogLeverBlockEntity> {

    /**
     * Min/max stick angle around the lever's local X axis.
     */
    private static final float ANGLE_MIN = -45.0F;
    /**
     * The stick turns through 90 degrees over 15 steps, 6 degrees per power level, with power 0 at
     * -45.
     */
    private static final float ANGLE_MAX =  45.0F;

    private static final float SX0 = 0.4375F; // 7/16
    private static final float SX1 = 0.5625F; // 9/16
    private static final float SY0 = 0.0625F; // 1/16  (stick base, near wall/floor)
    private static final float SY1 = 0.6875F; // 11/16 (stick tip)
    private static final float SZ0 = 0.4375F;
    private static final float SZ1 = 0.5625F;

    private static final float PX = 0.5F;    // pivot X (center of block)
    /**
     * Must match SY0 so the stick turns around its base rather than its middle.
     */
    private static final float PY = 0.0625F; // pivot Y (= SY0, stick base)
    private static final float PZ = 0.5F;    // pivot Z (center of block)

    public AnalogLeverBlockEntityRenderer(class_5614.class_5615 ctx) {}

    @Override
    public void method_3569(AnalogLeverBlockEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        // Refresh the cached power once per world tick
        if (entity.method_10997() != null) {
            long time = entity.method_10997().method_8510();
            // A block entity can be drawn several times per tick, so the cache is refreshed only
            // when the world time changes.
            if (time != entity.lastTickedTime) {
                entity.lastTickedTime = time;
                entity.clientTick();
            }
        }

        class_2680 state = entity.method_11010();
        class_2738 face = state.method_11654(AnalogLeverBlock.field_11007);
        class_2350 facing = state.method_11654(AnalogLeverBlock.field_11177);

        // Compute tilt angle: t=0 → ANGLE_MIN, t=1 → ANGLE_MAX
        float t = entity.getAngle();
        // Power 0 gives -45 degrees, power 15 gives +45 and power 7.5 gives 0, upright.
        float angle = ANGLE_MIN + t * (ANGLE_MAX - ANGLE_MIN);

        // Sprite for the vanilla lever block (used for the stick texture)
        class_1058 sprite = class_310.method_1551()
                .method_1554()
                .method_24153(class_1723.field_21668)
                .method_4608(class_2960.method_60656("block/lever"));
        // Uses the block atlas with a cutout layer, so transparent texels of the vanilla lever
        // texture are discarded. The UVs below are already atlas coordinates from the sprite.
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23579());

        // Push and pop must stay paired, or the transforms would leak into later renders.
        matrices.method_22903();

        // The face transform must come first so that the tilt below happens in the lever's local
        // frame after it is placed.
        applyFaceAndFacingRotation(matrices, face, facing);

        // Translate to pivot, rotate by tilt angle, then draw stick in local space
        matrices.method_46416(PX, PY, PZ);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(angle));

        drawStick(matrices, consumer, sprite, light, overlay);

        matrices.method_22909();
    }

    /**
     * Positions and orients the local frame for the lever's attachment face and horizontal facing.
     */
    private void applyFaceAndFacingRotation(class_4587 matrices, class_2738 face, class_2350 facing) {
        float facingRot = switch (facing) {
            // Yaw angles for each horizontal facing, with north as the unrotated frame.
            case field_11035 -> 180.0F;
            case field_11039 ->  90.0F;
            case field_11034 -> 270.0F;
            default          ->   0.0F; // NORTH
        };

        switch (face) {
            case field_12475 -> {
                // Yaw around the block centre on the floor
                matrices.method_22904(0.5, 0.0, 0.5);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(facingRot));
                matrices.method_22904(-0.5, 0.0, -0.5);
            }
            case field_12473 -> {
                // Flip upside down around Z at the top of the block, then yaw
                matrices.method_22904(0.5, 1.0, 0.5);
                // Turning 180 about Z at y=1 puts the stick base against the ceiling; the later
                // -0.5 offset leaves y at 1 because the flip already moved the frame.
                matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0F));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(facingRot));
                matrices.method_22904(-0.5, 0.0, -0.5);
            }
            case field_12471 -> {
                // Yaw, then tip the stick onto the wall; both around the block centre
                matrices.method_22904(0.5, 0.5, 0.5);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(facingRot));
                // A -90 degree X tip lays the floor stick onto the wall that the facing yaw points
                // to.
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
                matrices.method_22904(-0.5, -0.5, -0.5);
            }
        }
    }

    /**
     * Draws the stick as a box in pivot-local space, with its base at the pivot.
     * Only 5 faces (no bottom — it rests on the wall/floor).
     */
    private void drawStick(class_4587 matrices, class_4588 consumer, class_1058 sprite,
                           int light, int overlay) {
        class_4587.class_4665 entry = matrices.method_23760();

        // Box corners are made relative to the pivot so the rotation set up earlier turns the
        // stick around its base.
        float lx0 = SX0 - PX, lx1 = SX1 - PX;
        // Stick length is SY1 - PY = 0.625, that is 10/16.
        float ly0 = 0.0F,       ly1 = SY1 - PY; // base at pivot (0), tip up to SY1
        float lz0 = SZ0 - PZ, lz1 = SZ1 - PZ;

        // UVs cover a 2-wide strip of the sprite (7/16 to 9/16) from v 6/16 to the bottom; vt cuts
        // a 2x2 patch at the top for the cap.
        float u0  = sprite.method_4580(0.4375F), u1  = sprite.method_4580(0.5625F);
        float v0  = sprite.method_4570(0.375F),  v1  = sprite.method_4570(1.0F);
        float vt  = sprite.method_4570(0.5F);

        // North face (-Z)
        addQuad(consumer, entry, light, overlay,
                lx0, ly0, lz0,  lx0, ly1, lz0,  lx1, ly1, lz0,  lx1, ly0, lz0,
                u1, v1,  u1, v0,  u0, v0,  u0, v1,  0, 0, -1);
        // South face (+Z)
        addQuad(consumer, entry, light, overlay,
                lx1, ly0, lz1,  lx1, ly1, lz1,  lx0, ly1, lz1,  lx0, ly0, lz1,
                u0, v1,  u0, v0,  u1, v0,  u1, v1,  0, 0, 1);
        // West face (-X)
        addQuad(consumer, entry, light, overlay,
                lx0, ly0, lz1,  lx0, ly1, lz1,  lx0, ly1, lz0,  lx0, ly0, lz0,
                u0, v1,  u0, v0,  u1, v0,  u1, v1,  -1, 0, 0);
        // East face (+X)
        addQuad(consumer, entry, light, overlay,
                lx1, ly0, lz0,  lx1, ly1, lz0,  lx1, ly1, lz1,  lx1, ly0, lz1,
                u0, v1,  u0, v0,  u1, v0,  u1, v1,  1, 0, 0);
        // Top face (at the tip, ly1 — tip end of stick)
        addQuad(consumer, entry, light, overlay,
                lx0, ly1, lz0,  lx0, ly1, lz1,  lx1, ly1, lz1,  lx1, ly1, lz0,
                u1, v0,  u1, vt,  u0, vt,  u0, v0,  0, 1, 0);
    }

    private void addQuad(class_4588 consumer, class_4587.class_4665 entry, int light, int overlay,
                         float x0, float y0, float z0,
                         float x1, float y1, float z1,
                         float x2, float y2, float z2,
                         float x3, float y3, float z3,
                         float u0, float v0, float u1, float v1,
                         float u2, float v2, float u3, float v3,
                         float nx, float ny, float nz) {
        // Vertices are given in order with the face normal; the given winding decides which side
        // is front.
        consumer.method_56824(entry, x0, y0, z0).method_1336(255, 255, 255, 255).method_22913(u0, v0)
                .method_22922(overlay).method_60803(light).method_60831(entry, nx, ny, nz);
        consumer.method_56824(entry, x1, y1, z1).method_1336(255, 255, 255, 255).method_22913(u1, v1)
                .method_22922(overlay).method_60803(light).method_60831(entry, nx, ny, nz);
        consumer.method_56824(entry, x2, y2, z2).method_1336(255, 255, 255, 255).method_22913(u2, v2)
                .method_22922(overlay).method_60803(light).method_60831(entry, nx, ny, nz);
        consumer.method_56824(entry, x3, y3, z3).method_1336(255, 255, 255, 255).method_22913(u3, v3)
                .method_22922(overlay).method_60803(light).method_60831(entry, nx, ny, nz);
    }
}
