// Stand-in for Minecraft 1.21.1's VertexConsumer (net.minecraft.client.render.VertexConsumer): takes vertices one attribute at a time; nothing is drawn.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Vector3f;

public interface class_4588 {
    /** vertex(x, y, z): starts a vertex at that position. */
    class_4588 method_22912(float x, float y, float z);

    /** color(red, green, blue, alpha), each 0 to 255. */
    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** texture(u, v) */
    class_4588 method_22913(float u, float v);

    /** overlay(packed overlay uv) */
    class_4588 method_22922(int overlay);

    /** light(packed light uv) */
    class_4588 method_60803(int light);

    /** normal(x, y, z) */
    class_4588 method_22914(float x, float y, float z);

    /** vertex(MatrixStack.Entry, x, y, z): the position transformed by the entry's position matrix. */
    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f v = entry.method_23761().transformPosition(x, y, z, new Vector3f());
        return method_22912(v.x, v.y, v.z);
    }

    /** normal(MatrixStack.Entry, x, y, z): the normal transformed by the entry's normal matrix. */
    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        Matrix3f normal = entry.method_23762();
        Vector3f n = normal.transform(x, y, z, new Vector3f());
        return method_22914(n.x, n.y, n.z);
    }

    /** color(red, green, blue, alpha), each 0 to 1. */
    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return method_1336((int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f), (int) (alpha * 255.0f));
    }
}
