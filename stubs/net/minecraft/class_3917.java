// Stand-in for Minecraft 1.21.1's ScreenHandlerType (net.minecraft.screen.ScreenHandlerType): the registered kind of a screen handler, which builds the client's handler from a sync id and the player's inventory.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) {
        this.factory = factory;
    }

    /** The client's handler for a screen the server opened with this sync id. */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    /** Stand-in for ScreenHandlerType.Factory. */
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
