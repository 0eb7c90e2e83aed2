// Stand-in for Fabric API's ExtendedScreenHandlerFactory (net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory): a screen handler factory that also gives the data the client builds its handler from.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_3222;
import net.minecraft.class_3908;

public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    /** The data sent to the player's client with the opening screen, read there by the type's codec. */
    D getScreenOpeningData(class_3222 player);
}
