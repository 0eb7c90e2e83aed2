// Stand-in for Fabric API's ExtendedScreenHandlerType (net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType): a screen handler type whose client handler is built from opening data carried by a packet codec.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T> {
    private final ExtendedFactory<T, D> factory;
    private final class_9139<? super class_9129, D> packetCodec;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_9129, D> packetCodec) {
        super(null);
        this.factory = factory;
        this.packetCodec = packetCodec;
    }

    /** Not available: this type's handlers need the opening data. */
    @Override
    public final T create(int syncId, class_1661 playerInventory) {
        throw new UnsupportedOperationException("Use ExtendedScreenHandlerType.create(int, PlayerInventory, data)");
    }

    public T create(int syncId, class_1661 inventory, D data) {
        return factory.create(syncId, inventory, data);
    }

    /** The codec the opening data travels with. */
    public class_9139<? super class_9129, D> getPacketCodec() {
        return packetCodec;
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703, D> {
        T create(int syncId, class_1661 inventory, D data);
    }
}
