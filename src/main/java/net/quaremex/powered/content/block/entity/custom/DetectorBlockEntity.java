/*
 * Turns a one-slot filter item into a redstone signal: every fourth tick the block entity inspects
 * the block cell in front of it and flips the POWERED state only when the result changes.
 * checkFront picks a mode from the filter. One item acts as a wildcard, class_5537 and shulker-box
 * filters test each stored stack or look for another such container, and every other item goes to
 * checkFrontWithFilter. That method tries the front inventory, loose item entities, the placed
 * block and then checkEntityInBox. The slot is exposed through the inventory overrides and saved
 * under FilterStack and ScanTimer, and each change marks the entity dirty and sends a block
 * update.
 */
package net.quaremex.powered.content.block.entity.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1275;
import net.minecraft.class_1278;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1303;
import net.minecraft.class_1431;
import net.minecraft.class_1454;
import net.minecraft.class_1462;
import net.minecraft.class_1474;
import net.minecraft.class_1510;
import net.minecraft.class_1531;
import net.minecraft.class_1532;
import net.minecraft.class_1533;
import net.minecraft.class_1534;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1613;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1686;
import net.minecraft.class_1690;
import net.minecraft.class_1694;
import net.minecraft.class_1695;
import net.minecraft.class_1696;
import net.minecraft.class_1697;
import net.minecraft.class_1700;
import net.minecraft.class_1701;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2480;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2614;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_4836;
import net.minecraft.class_5537;
import net.minecraft.class_5762;
import net.minecraft.class_5915;
import net.minecraft.class_6862;
import net.minecraft.class_7110;
import net.minecraft.class_7225;
import net.minecraft.class_7264;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.block.custom.DetectorBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

public class DetectorBlockEntity extends class_2586 implements class_1278 {

    /**
     * Holds at most one item: the setters store a one-count copy, and any path that empties the
     * slot puts back the shared empty constant, so every check can rely on method_7960.
     */
    private class_1799 filterStack = class_1799.field_8037;
    /**
     * scanTimer is pre-incremented in tick, so the scan runs on every fourth call: counts 1 to 3
     * return early, and count 4 resets to 0 and scans.
     */
    private static final int SCAN_INTERVAL = 4;
    private int scanTimer = 0;

    /**
     * Item tag in the mod's namespace; an item in it that has no entry in getExactEntityClass
     * matches any entity in the front cell.
     */
    private static final class_6862<class_1792> ENTITY_ITEMS = class_6862.method_40092(
            class_7924.field_41197,
            Powered.id("entity_items")
    );

    /**
     * Items in this tag match any class_1676 entity in the front cell.
     */
    private static final class_6862<class_1792> PROJECTILE_ITEMS = class_6862.method_40092(
            class_7924.field_41197,
            Powered.id("projectile_items")
    );

    /**
     * checkEntityInBox walks this list in order, so an item in both tags uses the first entry.
     */
    private static final List<Map.Entry<class_6862<class_1792>, Class<? extends class_1297>>> TAG_ENTITY_MAP = List.of(
            Map.entry(ENTITY_ITEMS, class_1297.class),
            Map.entry(PROJECTILE_ITEMS, class_1676.class)
    );

    /**
     * True only for block items whose block is a class_2480. It is used both to classify the
     * filter and to test candidate stacks.
     */
    private static boolean isShulkerBox(class_1792 item) {
        return item instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_2480;
    }

    /**
     * Returns null when the stack lacks the component; callers treat that like an all-empty
     * container.
     */
    private static class_9288 getShulkerContents(class_1799 stack) {
        return stack.method_57824(class_9334.field_49622);
    }

    /**
     * Items compared by identity to the entity class that checkEntityInBox queries. Several items
     * share one class, and any unlisted item returns null so the tag lookup runs next.
     */
    private static Class<? extends class_1297> getExactEntityClass(class_1792 item) {
        if (item == class_1802.field_8143)        return class_1533.class;
        if (item == class_1802.field_28408)       return class_5915.class;
        if (item == class_1802.field_8694)        return class_1531.class;
        if (item == class_1802.field_8892)        return class_1534.class;
        if (item == class_1802.field_8719)        return class_1532.class;
        if (item == class_1802.field_27051)       return class_1538.class;
        if (item == class_1802.field_8575)        return class_1657.class;
        if (item == class_1802.field_8681)        return class_1548.class;
        if (item == class_1802.field_8470)        return class_1642.class;
        if (item == class_1802.field_41304)       return class_4836.class;
        if (item == class_1802.field_8791)        return class_1639.class;
        if (item == class_1802.field_8712)        return class_1510.class;
        if (item == class_1802.field_8398)        return class_1613.class;
        if (item == class_1802.field_8045)        return class_1695.class;
        if (item == class_1802.field_8388)        return class_1694.class;
        if (item == class_1802.field_8063)        return class_1696.class;
        if (item == class_1802.field_8836)    return class_1700.class;
        if (item == class_1802.field_8069)  return class_1701.class;
        if (item == class_1802.field_8220)   return class_1697.class;

        if (item == class_1802.field_8533)       return class_1690.class;
        if (item == class_1802.field_8486)         return class_1690.class;
        if (item == class_1802.field_8442)       return class_1690.class;
        if (item == class_1802.field_8730)        return class_1690.class;
        if (item == class_1802.field_8094)   return class_1690.class;
        if (item == class_1802.field_42706)      return class_1690.class;
        if (item == class_1802.field_8138) return class_1690.class;
        if (item == class_1802.field_37531)    return class_1690.class;
        if (item == class_1802.field_40224)   return class_1690.class;

        if (item == class_1802.field_38216)  return class_7264.class;
        if (item == class_1802.field_38217)  return class_7264.class;
        if (item == class_1802.field_38218)   return class_7264.class;
        if (item == class_1802.field_38212)  return class_7264.class;
        if (item == class_1802.field_38213) return class_7264.class;
        if (item == class_1802.field_42707)  return class_7264.class;
        if (item == class_1802.field_38214) return class_7264.class;
        if (item == class_1802.field_38215)  return class_7264.class;
        if (item == class_1802.field_40225)     return class_7264.class;

        if (item == class_1802.field_8626)      return class_1541.class;
        if (item == class_1802.field_28354)   return class_5762.class;
        if (item == class_1802.field_37533) return class_7110.class;
        if (item == class_1802.field_8108)        return class_1454.class;
        if (item == class_1802.field_8714)     return class_1462.class;
        if (item == class_1802.field_8666)     return class_1431.class;
        if (item == class_1802.field_8478)        return class_1474.class;

        return null;
    }

    /**
     * Marked volatile so that a thread seeing a non-null reference also sees the fully filled map.
     */
    private static volatile Map<String, class_1299<?>> builtNameMap = null;

    // Lazily built lookup from lowercase display names to entity types
    private static Map<String, class_1299<?>> getNameEntityMap() {
        // After the first build, the registry is not read again.
        if (builtNameMap != null) return builtNameMap;

        Map<String, class_1299<?>> map = new HashMap<>();
        // The key is the last dot-separated segment of each type's translation key, turned into
        // words and lowercased. For example, a segment 'zombie_villager' becomes 'Zombie Villager'
        // and then 'zombie villager'. A later type with the same key overwrites an earlier one.
        for (class_1299<?> type : class_7923.field_41177) {
            String translationKey = type.method_5882();
            String[] parts = translationKey.split("\\.");
            String snakeName = parts[parts.length - 1];
            String displayName = snakeCaseToDisplayName(snakeName).toLowerCase(Locale.ROOT);
            map.put(displayName, type);
        }

        // These aliases are written after the registry pass, so they replace any derived entry
        // with the same text. Several spellings lead to one type.
        map.put("player",         class_1299.field_6097);
        map.put("experience orb", class_1299.field_6044);
        map.put("xp orb",         class_1299.field_6044);
        map.put("xp",             class_1299.field_6044);
        map.put("lightning",      class_1299.field_6112);
        map.put("lightning bolt", class_1299.field_6112);

        builtNameMap = map;
        return map;
    }

    /**
     * Fallback for items that are not block items. resolvePlacedBlock consults it only when the
     * item is not a class_1747.
     */
    private static final Map<class_1792, class_2248> ITEM_TO_PLACED_BLOCK = Map.of(
            class_1802.field_8705,   class_2246.field_10382,
            class_1802.field_8187, class_2246.field_10164,
            class_1802.field_27876, class_2246.field_27879
    );

    /**
     * Uppercases the first letter of each underscore-separated word, keeps the rest unchanged and
     * joins the words with spaces, so 'iron_golem' gives 'Iron Golem'. An empty word from a
     * doubled underscore still adds a space: 'a__b' gives 'A  B'.
     */
    private static String snakeCaseToDisplayName(String snakeCase) {
        String[] words = snakeCase.split("_");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            if (!sb.isEmpty()) sb.append(' ');
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0)));
                sb.append(word.substring(1));
            }
        }
        return sb.toString();
    }

    public DetectorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.DETECTOR, pos, state);
    }

    /**
     * An empty filter turns the output off without scanning. Otherwise the FACING direction
     * decides which neighbour is scanned.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, DetectorBlockEntity be) {
        if (++be.scanTimer < SCAN_INTERVAL) return;
        be.scanTimer = 0;

        if (be.filterStack.method_7960()) {
            setPowered(world, pos, state, false);
            return;
        }

        class_2350 facing = state.method_11654(DetectorBlock.FACING);
        boolean detected = be.checkFront(world, pos, facing);
        setPowered(world, pos, state, detected);
    }

    /**
     * Writes the state only when POWERED differs, so scans that repeat the same result cause no
     * updates. After a change it notifies the position behind the detector, opposite FACING,
     * through both method_8492 and method_8508.
     */
    private static void setPowered(class_1937 world, class_2338 pos,
                                   class_2680 state, boolean powered) {
        if (state.method_11654(DetectorBlock.POWERED) != powered) {
            class_2680 newState = state.method_11657(DetectorBlock.POWERED, powered);
            world.method_8652(pos, newState, 2);

            class_2350 facing = state.method_11654(DetectorBlock.FACING);
            class_2338 backPos = pos.method_10093(facing.method_10153());
            world.method_8492(backPos, newState.method_26204(), pos);
            world.method_8508(backPos, newState.method_26204(), facing);
        }
    }

    /**
     * The three special modes each return directly, so a class_5537 or shulker filter is never
     * matched as a plain item itself.
     */
    private boolean checkFront(class_1937 world, class_2338 pos, class_2350 facing) {
        class_2338 frontPos = pos.method_10093(facing);

        // This item is a wildcard: it matches when the front block has method_26215 false, or when
        // any entity passing field_6154 is in the front cell.
        if (filterStack.method_7909() == class_1802.field_27070) {
            if (!world.method_8320(frontPos).method_26215()) return true;
            class_238 box = blockBox(frontPos);
            return !world.method_8390(class_1297.class, box, class_1301.field_6154).isEmpty();
        }

        // A class_5537 with no component or only an empty one looks for another class_5537 item in
        // the front inventory or among item entities in the cell. Otherwise each stored stack is
        // tried as its own filter.
        if (filterStack.method_7909() instanceof class_5537) {
            class_9276 contents = filterStack.method_57824(class_9334.field_49650);
            if (contents == null || contents.method_57429()) {
                class_1263 inv = class_2614.method_11250(world, frontPos);
                if (inv != null) {
                    for (int i = 0; i < inv.method_5439(); i++) {
                        if (inv.method_5438(i).method_7909() instanceof class_5537) return true;
                    }
                }
                class_238 box = blockBox(frontPos);
                for (class_1542 ie : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
                    if (ie.method_6983().method_7909() instanceof class_5537) return true;
                }
                return false;
            }
            // Each non-empty stored stack runs the full checkFrontWithFilter chain, so the
            // inventory, item entity, block and entity checks repeat for each stack until the
            // first one matches.
            for (class_1799 bundledStack : contents.method_57421()) {
                if (bundledStack.method_7960()) continue;
                if (checkFrontWithFilter(world, frontPos, bundledStack)) return true;
            }
            return false;
        }

        // Same two cases as the class_5537 branch. A missing component, or one holding only empty
        // stacks, searches for any shulker-box item; otherwise each stored stack is tried as a
        // filter.
        if (isShulkerBox(filterStack.method_7909())) {
            class_9288 contents = getShulkerContents(filterStack);
            if (contents == null || contents.method_57489().allMatch(class_1799::method_7960)) {
                class_1263 inv = class_2614.method_11250(world, frontPos);
                if (inv != null) {
                    for (int i = 0; i < inv.method_5439(); i++) {
                        if (isShulkerBox(inv.method_5438(i).method_7909())) return true;
                    }
                }
                class_238 box = blockBox(frontPos);
                for (class_1542 ie : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
                    if (isShulkerBox(ie.method_6983().method_7909())) return true;
                }
                return false;
            }
            for (class_1799 stored : contents.method_57489().toList()) {
                if (stored.method_7960()) continue;
                if (checkFrontWithFilter(world, frontPos, stored)) return true;
            }
            return false;
        }

        return checkFrontWithFilter(world, frontPos, filterStack);
    }

    /**
     * Runs its checks in order and returns on the first hit: stacks in the inventory at frontPos,
     * item entities in the cell, the block placed there, then the entity checks. When no inventory
     * is found, the lookup gives null and that step is skipped.
     */
    private boolean checkFrontWithFilter(class_1937 world, class_2338 frontPos, class_1799 filter) {
        class_1263 inv = class_2614.method_11250(world, frontPos);
        if (inv != null) {
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 stack = inv.method_5438(i);
                if (!stack.method_7960() && matchesFilter(filter, stack)) return true;
            }
        }

        class_238 box = blockBox(frontPos);

        List<class_1542> itemEntities = world.method_8390(class_1542.class, box, class_1301.field_6154);
        for (class_1542 ie : itemEntities) {
            if (matchesFilter(filter, ie.method_6983())) return true;
        }

        // A block item matches its own block standing in front, and an item listed in
        // ITEM_TO_PLACED_BLOCK matches its mapped block.
        class_2248 targetBlock = resolvePlacedBlock(filter.method_7909());
        if (targetBlock != null && world.method_8320(frontPos).method_27852(targetBlock)) {
            return true;
        }

        return checkEntityInBox(world, box, frontPos, filter);
    }

    /**
     * Returns null for items that are neither block items nor listed in the map;
     * checkFrontWithFilter then skips the block test.
     */
    private static class_2248 resolvePlacedBlock(class_1792 item) {
        if (item instanceof class_1747 blockItem) {
            return blockItem.method_7711();
        }
        return ITEM_TO_PLACED_BLOCK.get(item);
    }

    /**
     * Two items get fixed entity checks, and a named field_8448 filter does a name search. Every
     * other item goes to the exact-class table and then to the item tags. The result is false when
     * none of these applies.
     */
    private boolean checkEntityInBox(class_1937 world, class_238 box, class_2338 frontPos, class_1799 filter) {
        class_1792 item = filter.method_7909();

        // Matches any class_1686 in the cell or any class_1303 entity.
        if (item == class_1802.field_8469) {
            return !world.method_8390(class_1676.class, box,
                    e -> class_1301.field_6154.test(e) && e instanceof class_1686).isEmpty()
                    || !world.method_8390(class_1303.class, box, class_1301.field_6154).isEmpty();
        }

        // Matches any class_1303 entity, or a class_1686 whose method_7495 item is this same item.
        if (item == class_1802.field_8287) {
            if (!world.method_8390(class_1303.class, box, class_1301.field_6154).isEmpty()) return true;
            List<class_1686> thrown = world.method_8390(class_1686.class, box, class_1301.field_6154);
            for (class_1686 t : thrown) {
                if (t.method_7495().method_7909() == class_1802.field_8287) return true;
            }
            return false;
        }

        class_2561 customName = filter.method_57824(class_9334.field_49631);
        // Only a field_8448 with a custom name enters name matching. Without a name, it falls
        // through to the class and tag lookups.
        if (item == class_1802.field_8448 && customName != null) {
            String targetName = customName.getString();

            // The lookup lowercases the name, so 'Zombie' and 'ZOMBIE' hit the same entry. When
            // the name maps to a type, the answer is decided here and the later name checks never
            // run, even if no entity matched. This query passes no field_6154 predicate.
            class_1299<?> targetType = getNameEntityMap().get(targetName.toLowerCase(Locale.ROOT));
            if (targetType != null) {
                List<class_1297> matches = world.method_8390(class_1297.class, box,
                        e -> e.method_5864() == targetType);
                return !matches.isEmpty();
            }

            // The remaining checks use exact, case-sensitive equality, in this order: entity or
            // player names, then item entity names, then names of inventory stacks, then the front
            // block entity's custom name, and finally the front block's own name.
            if (world.method_8390(class_1297.class, box, class_1301.field_6154).stream()
                    .anyMatch(e -> entityMatchesName(e, targetName))) return true;

            if (world.method_8390(class_1542.class, box, class_1301.field_6154).stream()
                    .anyMatch(ie -> ie.method_6983().method_7964().getString().equals(targetName))) return true;

            class_1263 namedInv = class_2614.method_11250(world, frontPos);
            if (namedInv != null) {
                for (int i = 0; i < namedInv.method_5439(); i++) {
                    class_1799 s = namedInv.method_5438(i);
                    if (!s.method_7960() && s.method_7964().getString().equals(targetName)) return true;
                }
            }

            class_2586 be = world.method_8321(frontPos);
            if (be instanceof class_1275 nameable) {
                class_2561 beName = nameable.method_5797();
                if (beName != null && beName.getString().equals(targetName)) return true;
            }

            return world.method_8320(frontPos).method_26204()
                    .method_9518().getString().equals(targetName);
        }

        // Exact-class matches take priority over the tag entries.
        Class<? extends class_1297> exactClass = getExactEntityClass(item);
        if (exactClass != null) {
            return !world.method_8390(exactClass, box, class_1301.field_6154).isEmpty();
        }

        for (Map.Entry<class_6862<class_1792>, Class<? extends class_1297>> entry : TAG_ENTITY_MAP) {
            if (item.method_7854().method_31573(entry.getKey())) {
                return !world.method_8390(entry.getValue(), box, class_1301.field_6154).isEmpty();
            }
        }

        return false;
    }

    /**
     * Unit cube covering the block: for (3, 64, -2) it spans x 3 to 4, y 64 to 65 and z -2 to -1.
     */
    private static class_238 blockBox(class_2338 pos) {
        return new class_238(
                pos.method_10263(),        pos.method_10264(),        pos.method_10260(),
                pos.method_10263() + 1.0,  pos.method_10264() + 1.0,  pos.method_10260() + 1.0
        );
    }

    /**
     * Checks the custom name first. A player also matches by the name from method_7334, so an
     * unnamed player can still be found.
     */
    private static boolean entityMatchesName(class_1297 entity, String targetName) {
        class_2561 customName = entity.method_5797();
        if (customName != null && customName.getString().equals(targetName)) return true;
        if (entity instanceof class_1657 player) {
            return player.method_7334().getName().equals(targetName);
        }
        return false;
    }

    /**
     * Every filter comparison goes through this one rule.
     */
    private static boolean matchesFilter(class_1799 filter, class_1799 stack) {
        return class_1799.method_31577(filter, stack);
    }

    public class_1799 getFilterStack() {
        return filterStack;
    }

    /**
     * Stores a one-count copy or the empty constant, marks the entity dirty and, once a world is
     * set, calls method_8413 with the current state as both old and new state.
     */
    public void setFilterStack(class_1799 stack) {
        filterStack = stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1);
        method_5431();
        if (field_11863 != null)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    /**
     * A single slot; index 0 is the filter.
     */
    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public boolean method_5442() {
        return filterStack.method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Any other index reads as empty.
        return slot == 0 ? filterStack : class_1799.field_8037;
    }

    /**
     * Splits up to amount off the filter. Because the slot holds one item, any positive amount
     * empties it, and the emptied slot is reset to the shared constant.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slot == 0 && !filterStack.method_7960()) {
            class_1799 removed = filterStack.method_7971(amount);
            if (filterStack.method_7960()) filterStack = class_1799.field_8037;
            method_5431();
            if (field_11863 != null)
                field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
            return removed;
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Removes the whole filter regardless of count and sends the same dirty mark and update as
        // the other setters.
        if (slot != 0) return class_1799.field_8037;
        class_1799 removed = filterStack;
        filterStack = class_1799.field_8037;
        method_5431();
        if (field_11863 != null)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        return removed;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot != 0) return;
        // Same one-count rule as setFilterStack; indices other than 0 are ignored.
        filterStack = stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1);
        method_5431();
        if (field_11863 != null)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    /**
     * Returns false for every player.
     */
    @Override
    public boolean method_5443(class_1657 player) {
        return false;
    }

    @Override
    public void method_5448() {
        filterStack = class_1799.field_8037;
        method_5431();
        if (field_11863 != null)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    /**
     * Every side exposes slot 0.
     */
    @Override
    public int[] method_5494(class_2350 side) {
        return new int[]{0};
    }

    /**
     * Insertion is allowed only into an empty slot, and the setter then keeps just one item.
     */
    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
        return slot == 0 && filterStack.method_7960();
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Extraction is allowed whenever a filter is present.
        return slot == 0 && !filterStack.method_7960();
    }

    public int getComparatorOutput() {
        // 15 with any filter and 0 without, since the slot never holds more than one item.
        return filterStack.method_7960() ? 0 : 15;
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11014(nbt, lookup);
        // A missing key, or a stack that fails to parse, gives the empty filter; a missing
        // ScanTimer reads as 0.
        filterStack = nbt.method_10545("FilterStack")
                ? class_1799.method_57360(lookup, nbt.method_10562("FilterStack"))
                .orElse(class_1799.field_8037)
                : class_1799.field_8037;
        scanTimer = nbt.method_10550("ScanTimer");
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11007(nbt, lookup);
        // An empty filter writes no FilterStack key, which method_11014 reads back as empty.
        if (!filterStack.method_7960())
            nbt.method_10566("FilterStack", filterStack.method_57358(lookup));
        nbt.method_10569("ScanTimer", scanTimer);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 lookup) {
        // Initial client data reuses the full save format, including ScanTimer.
        class_2487 nbt = new class_2487();
        method_11007(nbt, lookup);
        return nbt;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // The update packet is built from this entity's method_16887 output.
        return class_2622.method_38585(this);
    }
}
