// Stand-in for Minecraft 1.21.1's MatrixStack (net.minecraft.client.util.math.MatrixStack): a stack of position and normal matrices (org.joml) that push, pop, translate, scale and rotate.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    /** push: a copy of the top entry goes on the stack. */
    public void method_22903() {
        stack.addLast(new class_4665(stack.getLast()));
    }

    /** pop */
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("Popped the last entry of a matrix stack");
        stack.removeLast();
    }

    /** peek */
    public class_4665 method_23760() {
        return stack.getLast();
    }

    /** translate(double, double, double) */
    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    /** translate(float, float, float) */
    public void method_46416(float x, float y, float z) {
        stack.getLast().positionMatrix.translate(x, y, z);
    }

    /** scale: the normal matrix takes the inverse scale, as normals must. */
    public void method_22905(float x, float y, float z) {
        class_4665 entry = stack.getLast();
        entry.positionMatrix.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) entry.normalMatrix.scale(-1.0f);
        } else {
            // The game also scales this by the cube root of the inverses' product; this stub
            // leaves that out.
            entry.normalMatrix.scale(1.0f / x, 1.0f / y, 1.0f / z);
        }
    }

    /** multiply(Quaternionf): rotates both matrices. */
    public void method_22907(Quaternionf rotation) {
        class_4665 entry = stack.getLast();
        entry.positionMatrix.rotate(rotation);
        entry.normalMatrix.rotate(rotation);
    }

    /** Stand-in for MatrixStack.Entry: one position matrix and its normal matrix. */
    public static final class class_4665 {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        class_4665(class_4665 other) {
            this(new Matrix4f(other.positionMatrix), new Matrix3f(other.normalMatrix));
        }

        /** getPositionMatrix */
        public Matrix4f method_23761() {
            return positionMatrix;
        }

        /** getNormalMatrix */
        public Matrix3f method_23762() {
            return normalMatrix;
        }
    }
}
