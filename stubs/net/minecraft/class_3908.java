// Stand-in for Minecraft 1.21.1's NamedScreenHandlerFactory (net.minecraft.screen.NamedScreenHandlerFactory, with ScreenHandlerFactory's createMenu): what a player opens, giving the screen's title and the server's handler.
package net.minecraft;

public interface class_3908 {
    class_2561 method_5476();

    /** The server's handler for the player, or null when the screen cannot be opened. */
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
