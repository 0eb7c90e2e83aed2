/*
 * Sets up the client side of the mod when the game starts. It registers particle factories,
 * per-block render layers, block tint providers, block entity renderers and screens for three
 * screen handlers. Each tint provider reads a block state value and turns it into an opaque ARGB
 * colour through one of three helper blends. It applies that colour to only one tint index of the
 * model.
 */
package net.quaremex.powered;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.quaremex.powered.content.block.ModBlocks;
import net.quaremex.powered.content.block.custom.AnalogLampBlock;
import net.quaremex.powered.content.block.custom.CalibratedRailBlock;
import net.quaremex.powered.content.block.custom.DelayerBlock;
import net.quaremex.powered.content.block.custom.ExperienceLanternBlock;
import net.quaremex.powered.content.block.custom.ExtenderBlock;
import net.quaremex.powered.content.block.custom.RedstoneLinkBlock;
import net.quaremex.powered.content.block.custom.ResonatorBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.block.entity.renderer.DetectorBlockEntityRenderer;
import net.quaremex.powered.content.block.entity.renderer.ItemFilterBlockEntityRenderer;
import net.quaremex.powered.content.block.entity.renderer.RedstoneLinkBlockEntityRenderer;
import net.quaremex.powered.content.block.other.AnalogLampTint;
import net.quaremex.powered.content.particle.ModParticleFactories;
import net.quaremex.powered.content.screen.ModScreenHandlers;
import net.quaremex.powered.content.screen.custom.HarvesterScreen;
import net.quaremex.powered.content.screen.custom.PlacerScreen;
import net.quaremex.powered.content.screen.custom.TroughScreen;

public class PoweredClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ModParticleFactories.register();

		// Cutout render layer
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.REDSTONE_LANTERN, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LATCH, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TOGGLE_LATCH, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.EXTENDER, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.DELAYER, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CALIBRATED_RAIL, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.REDSTONE_LINK, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ITEM_FILTER, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RESONATOR, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.EXPERIENCE_LANTERN, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SPIKE_TRAP, class_1921.method_23581());

		// Calibrated rail power-based color tint
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					// Only tint index 1 is coloured. Any other index gets -1, which as ARGB is
					// opaque white, so those faces keep their texture colours unchanged.
					if (tintIndex != 1) return -1;
					int power = state.method_11654(CalibratedRailBlock.POWER);
					return lerpRedstoneColor(power);
				},
				ModBlocks.CALIBRATED_RAIL
		);

		// Extender delay-based color tint
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					if (tintIndex != 1) return -1;
					// Delay goes through the same ramp as power. The ramp divides by 15, so a
					// delay of 15 gives the brightest red.
					int delay = state.method_11654(ExtenderBlock.DELAY);
					return lerpRedstoneColor(delay);
				},
				ModBlocks.EXTENDER
		);

		// Delayer delay-based color tint
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					if (tintIndex != 1) return -1;
					int delay = state.method_11654(DelayerBlock.DELAY);
					return lerpRedstoneColor(delay);
				},
				ModBlocks.DELAYER
		);

		// Redstone link power-based color tint
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					if (tintIndex != 1) return -1;
					int power = state.method_11654(RedstoneLinkBlock.POWER);
					return lerpRedstoneColor(power);
				},
				ModBlocks.REDSTONE_LINK
		);

		// Analog lamp tint based on AnalogLampTint palette + power
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					// Unlike the other blocks, the lamp tints index 0 rather than 1.
					if (tintIndex != 0) return -1;
					int power = state.method_11654(AnalogLampBlock.POWER);
					// The tint property selects an off/on colour pair, and power picks a point
					// between them.
					AnalogLampTint tint = state.method_11654(AnalogLampBlock.TINT);
					return lerpLampColor(tint, power);
				},
				ModBlocks.ANALOG_LAMP
		);

		// Resonator power-based color tint
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					if (tintIndex != 1) return -1;
					int power = state.method_11654(ResonatorBlock.POWER);
					return lerpRedstoneColor(power);
				},
				ModBlocks.RESONATOR
		);

		// Experience lantern fill-level based color tint
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					if (tintIndex != 1) return -1;
					int fill = state.method_11654(ExperienceLanternBlock.FILL);
					// Fill uses the experience ramp rather than the redstone one.
					return lerpXpColor(fill);
				},
				ModBlocks.EXPERIENCE_LANTERN
		);

		// Block entity renderers
		class_5616.method_32144(ModBlockEntityTypes.ITEM_FILTER, ItemFilterBlockEntityRenderer::new);
		// Renderers are keyed by block entity type, so each type needs its own entry here.
		class_5616.method_32144(ModBlockEntityTypes.DETECTOR, DetectorBlockEntityRenderer::new);
		class_5616.method_32144(ModBlockEntityTypes.REDSTONE_LINK, RedstoneLinkBlockEntityRenderer::new);

		// Handled screens
		class_3929.method_17542(ModScreenHandlers.HARVESTER, HarvesterScreen::new);
		class_3929.method_17542(ModScreenHandlers.PLACER, PlacerScreen::new);
		class_3929.method_17542(ModScreenHandlers.TROUGH, TroughScreen::new);
	}

	/**
	 * Linear red ramp with t = power/15. Red rises from 0.384 to 0.831, green falls from 0.008 to
	 * 0.004, and blue stays at 0.008. Channels are scaled by 255 and truncated, so power 0 gives
	 * 0xFF610202 and power 15 gives 0xFFD30102.
	 */
	private static int lerpRedstoneColor(int power) {
		float t = power / 15.0f;
		float r = 0.384f + t * (0.831f - 0.384f);
		float g = 0.008f - t * 0.004f;
		float b = 0.008f;
		return 0xFF000000 | ((int)(r * 255) << 16) | ((int)(g * 255) << 8) | (int)(b * 255);
	}

	/**
	 * Blends each channel of the tint's off and on colours, packed as 0xRRGGBB in elements 0 and
	 * 1, by t = power/15. For example, with an off red of 40 and an on red of 240, power 5 gives t
	 * = 1/3 and red = 40*2/3 + 240/3 ≈ 106.67, truncated to 106.
	 */
	private static int lerpLampColor(AnalogLampTint tint, int power) {
		int[] offOn = tint.getOffOn();
		int off = offOn[0];
		int on = offOn[1];
		float t = power / 15.0f;

		int r0 = (off >> 16) & 0xFF, g0 = (off >> 8) & 0xFF, b0 = off & 0xFF;
		int r1 = (on >> 16) & 0xFF, g1 = (on >> 8) & 0xFF, b1 = on & 0xFF;

		int r = (int) (r0 * (1 - t) + r1 * t);
		int g = (int) (g0 * (1 - t) + g1 * t);
		int b = (int) (b0 * (1 - t) + b1 * t);

		// For power 0–15 each channel is a weighted mean of two bytes and stays within 0–255. The
		// shifts therefore cannot spill into neighbouring channels, and alpha is forced to full.
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	/**
	 * Green-yellow ramp whose brightness grows with t squared, up to 1.7x at fill 15. Fill 0 gives
	 * RGB 12,76,2. At fill 15, red is 0.47*1.7 = 0.799, giving 203; green is 0.93*1.7 = 1.581,
	 * clamped to 1, giving 255; blue is 0.17, giving 43.
	 */
	public static int lerpXpColor(int fill) {
		float t = fill / 15.0f;
		float brightness = 1.0f + 0.7f * (t * t);
		float r = (0.05f + t * 0.42f) * brightness;
		float g = (0.30f + t * 0.63f) * brightness;
		float b = (0.01f + t * 0.09f) * brightness;
		// Clamping keeps each channel at most 255 after the brightness boost. Without it, green at
		// fill 15 would reach 403 and its shifted bits would overflow into the red byte.
		r = Math.min(r, 1.0f);
		g = Math.min(g, 1.0f);
		b = Math.min(b, 1.0f);
		return 0xFF000000 | ((int)(r * 255) << 16) | ((int)(g * 255) << 8) | (int)(b * 255);
	}
}
