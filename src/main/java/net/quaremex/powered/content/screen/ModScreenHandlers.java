/*
 * Registers three extended screen handler types (harvester, trough and placer) under Powered.id
 * names in the class_7923.field_41187 registry, and keeps each one in a public static field. Each
 * type's factory receives the sync id, the player inventory and a pos value that is sent with
 * class_2338.field_48404 as its codec. Only the harvester factory passes that pos on to its
 * handler.
 */
package net.quaremex.powered.content.screen;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.screen.custom.HarvesterScreenHandler;
import net.quaremex.powered.content.screen.custom.PlacerScreenHandler;
import net.quaremex.powered.content.screen.custom.TroughScreenHandler;

public class ModScreenHandlers {
    /**
     * These fields stay null until register() has run, so any code that reads them must run after
     * that call.
     */
    public static class_3917<HarvesterScreenHandler> HARVESTER;
    public static class_3917<TroughScreenHandler> TROUGH;
    public static class_3917<PlacerScreenHandler> PLACER;

    public static void register() {
        HARVESTER = class_2378.method_10230(class_7923.field_41187,
                Powered.id("harvester"),
                new ExtendedScreenHandlerType<>((syncId, inventory, pos) ->
                        new HarvesterScreenHandler(syncId, inventory, pos), class_2338.field_48404));

        // The pos is still sent for this type, but the factory ignores it and builds the handler
        // from the sync id and inventory alone.
        TROUGH = class_2378.method_10230(class_7923.field_41187,
                Powered.id("trough"),
                new ExtendedScreenHandlerType<>((syncId, inventory, pos) ->
                        new TroughScreenHandler(syncId, inventory), class_2338.field_48404));

        PLACER = class_2378.method_10230(class_7923.field_41187,
                Powered.id("placer"),
                new ExtendedScreenHandlerType<>((syncId, inventory, pos) ->
                        new PlacerScreenHandler(syncId, inventory), class_2338.field_48404));
    }
}
