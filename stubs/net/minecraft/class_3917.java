// Stand-in for Minecraft 1.21.1's ScreenHandlerType (net.minecraft.screen.ScreenHandlerType): the registered kind of a screen handler; the mod's are all ExtendedScreenHandlerTypes, which build the handler.
package net.minecraft;

public class class_3917<T extends class_1703> {
}
