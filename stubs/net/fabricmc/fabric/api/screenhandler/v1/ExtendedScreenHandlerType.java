// Stand-in for Fabric API's ExtendedScreenHandlerType (net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType): a screen handler type whose client handler is built from opening data carried by a packet codec.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T> {
    private final ExtendedFactory<T, D> factory;

    /** Nothing is sent here, so the codec of the opening data is not kept. */
    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_9129, D> packetCodec) {
        this.factory = factory;
    }

    public T create(int syncId, class_1661 inventory, D data) {
        return factory.create(syncId, inventory, data);
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703, D> {
        T create(int syncId, class_1661 inventory, D data);
    }
}
