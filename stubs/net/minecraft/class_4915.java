// Stand-in for Minecraft 1.21.1's ItemModelGenerator (net.minecraft.data.client.ItemModelGenerator): the item model
// generator a model provider fills; the mod adds no models, so it holds none.
package net.minecraft;

public class class_4915 {
}
