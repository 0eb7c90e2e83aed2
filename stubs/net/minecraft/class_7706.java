// Stand-in for Minecraft 1.21.1's ItemGroups (net.minecraft.item.ItemGroups): the keys of the creative tabs the mod
// adds to, and those tabs, each listing (in the game's order) the vanilla items the mod places its blocks after.
package net.minecraft;

import java.util.List;

public class class_7706 {
    /** FUNCTIONAL: minecraft:functional_blocks. */
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    /** REDSTONE: minecraft:redstone_blocks. */
    public static final class_5321<class_1761> field_40198 = key("redstone_blocks");
    /** COLORED_BLOCKS: minecraft:colored_blocks. */
    public static final class_5321<class_1761> field_41059 = key("colored_blocks");
    /** TOOLS: minecraft:tools_and_utilities. */
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");

    private static final class_1761 COLORED_BLOCKS = new class_1761(field_41059, entries -> {
        entries.method_45421(class_2246.field_10567); // pink glazed terracotta, last of the glazed terracotta
    });

    private static final class_1761 FUNCTIONAL = new class_1761(field_40197, entries -> {
        entries.method_45421(class_2246.field_22110); // soul lantern
        entries.method_45421(class_2246.field_10524); // redstone lamp
        entries.method_45421(class_2246.field_47079); // waxed oxidized copper bulb, last of the copper bulbs
        entries.method_45421(class_2246.field_10414); // damaged anvil
        entries.method_45421(class_2246.field_17563); // composter
        entries.method_45421(class_2246.field_16328); // barrel
    });

    private static final class_1761 REDSTONE = new class_1761(field_40198, entries -> {
        entries.method_45421(class_2246.field_10523); // redstone torch
        entries.method_45421(class_2246.field_10002); // redstone block
        entries.method_45421(class_2246.field_10377); // comparator
        entries.method_45421(class_2246.field_10363); // lever
        entries.method_45421(class_2246.field_10615); // sticky piston
        entries.method_45421(class_2246.field_10228); // dropper
        entries.method_45421(class_2246.field_10312); // hopper
        entries.method_45421(class_2246.field_16328); // barrel
        entries.method_45421(class_2246.field_10282); // observer
        entries.method_45421(class_2246.field_17563); // composter
        entries.method_45421(class_2246.field_10425); // powered rail
        entries.method_45421(class_2246.field_10453); // iron trapdoor
        entries.method_45421(class_2246.field_10524); // redstone lamp
    });

    private static final class_1761 TOOLS = new class_1761(field_41060, entries -> {
        entries.method_45421(class_2246.field_10425); // powered rail
    });

    /** The tabs, in the game's tab order. */
    private static final List<class_1761> GROUPS = List.of(COLORED_BLOCKS, FUNCTIONAL, REDSTONE, TOOLS);

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60656(id));
    }

    /** The tab with this key. */
    public static class_1761 get(class_5321<class_1761> key) {
        for (class_1761 group : GROUPS) {
            if (group.getKey().equals(key)) return group;
        }
        throw new IllegalArgumentException("No creative tab " + key);
    }

    /** Every tab, in the game's tab order. */
    public static List<class_1761> groups() {
        return GROUPS;
    }
}
