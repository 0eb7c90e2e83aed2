// Stand-in for Minecraft 1.21.1's BlockStateModelGenerator (net.minecraft.data.client.BlockStateModelGenerator): the
// block state and block model generator a model provider fills; the mod adds no models, so it holds none.
package net.minecraft;

public class class_4910 {
}
