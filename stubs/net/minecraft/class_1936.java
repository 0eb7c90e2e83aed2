// Stand-in for Minecraft 1.21.1's WorldAccess (net.minecraft.world.WorldAccess, with the members of
// ModifiableWorld, WorldView, EntityView and RedstoneView the mod calls).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_22352(class_2338 pos, boolean drop);

    boolean method_8649(class_1297 entity);

    boolean method_8608();

    class_5819 method_8409();

    class_6757 method_8397();

    void method_39279(class_2338 pos, class_2248 block, int delay);

    void method_39281(class_2338 pos, class_3611 fluid, int delay);

    void method_8408(class_2338 pos, class_2248 block);

    void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz);

    void method_20290(int event, class_2338 pos, int data);

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    class_5455 method_30349();
}
