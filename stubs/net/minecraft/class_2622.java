// Stand-in for Minecraft 1.21.1's BlockEntityUpdateS2CPacket: carries a block entity's initial
// chunk data to clients; nothing is sent here, so the stand-in carries nothing.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private class_2622() {
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622();
    }
}
