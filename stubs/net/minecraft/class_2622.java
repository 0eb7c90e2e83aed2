// Stand-in for Minecraft 1.21.1's BlockEntityUpdateS2CPacket: carries a block entity's initial
// chunk data to clients; the stand-in only builds it.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2487 nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_11016(), blockEntity.method_16887(class_7225.class_7874.STATIC));
    }

    public class_2487 getNbt() {
        return nbt;
    }
}
