/*
 * Runs a filtering block that, on a fixed cooldown, passes single items from above to below
 * through a one-stack buffer. Each active tick first tries pushDown, which moves heldStack into
 * the inventory below or drops it as an item entity. Only when that does nothing does the block
 * pull one matching item, first from the inventory above and then from loose item entities resting
 * on top. filterStack decides what matches: a plain item, a named name tag, a bundle or shulker
 * box standing for its contents, or one item type that accepts anything, and the ENABLED block
 * property switches between allowing and excluding matches. heldStack, filterStack and cooldown
 * persist through method_11007 and method_11014, and the same tag is sent to clients.
 */
package net.quaremex.powered.content.block.entity.custom;

import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1301;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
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
import net.minecraft.class_5537;
import net.minecraft.class_7225;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.quaremex.powered.content.block.custom.ItemFilterBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

public class ItemFilterBlockEntity extends class_2586 {

    /**
     * Buffer between a pull and the next push. Every pull path runs only while it is empty and
     * then fills it with exactly one item, so pushDown must clear it before anything new is taken.
     * It is never null: cleared states use the shared empty constant.
     */
    private class_1799 heldStack = class_1799.field_8037;
    /** Holds one reference/filter item (not consumed). */
    private class_1799 filterStack = class_1799.field_8037;
    /**
     * Counts down once per tick, and tick acts only when it reaches zero or below. A fresh entity
     * starts at 0, so its first tick acts at once.
     */
    private int cooldown = 0;

    /**
     * With the pre-decrement in tick, resetting to 8 gives seven skipped ticks and an action on
     * the eighth.
     */
    private static final int TRANSFER_COOLDOWN = 8; // ticks (~0.4 s)

    public ItemFilterBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.ITEM_FILTER, pos, state);
    }

    /**
     * Only block items whose block is a class_2480 count. Non-block items and other block items
     * give false.
     */
    private static boolean isShulkerBox(class_1792 item) {
        return item instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_2480;
    }

    /**
     * Returns whatever the field_49622 component holds. It can be null, and every caller checks
     * for that before reading the contents.
     */
    private static class_9288 getShulkerContents(class_1799 stack) {
        return stack.method_57824(class_9334.field_49622);
    }

    /**
     * The initial client data reuses the full save format, so clients see heldStack, filterStack
     * and cooldown exactly as method_11007 writes them.
     */
    @Override
    public class_2487 method_16887(class_7225.class_7874 lookup) {
        class_2487 tag = new class_2487();
        method_11007(tag, lookup);
        return tag;
    }

    /**
     * The update packet is built from this entity by class_2622, which lets setFilterStack's
     * method_8413 call carry a new filter to clients.
     */
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    /**
     * Static tick entry point that does at most one push or pull step per cooldown period. The
     * pull steps only act when the push step moved nothing and the buffer is empty.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ItemFilterBlockEntity blockEntity) {
        // Trace: after a reset to 8, the next ticks decrement to 7 through 1 and return, and the
        // eighth decrements to 0 and falls through.
        if (--blockEntity.cooldown > 0) return;
        // The cooldown resets before any work, so a cycle that moves nothing still waits a full
        // period before retrying.
        blockEntity.cooldown = TRANSFER_COOLDOWN;

        // An unset ENABLED property means inverted: the filter then names what to skip rather than
        // what to take.
        boolean inverted = !state.method_11654(ItemFilterBlock.ENABLED);

        // Pushing comes first, so an item pulled in this cycle waits at least one full period in
        // heldStack before it leaves.
        boolean acted = blockEntity.pushDown(world, pos);
        if (!acted) {
            blockEntity.pullFromInventoryAbove(world, pos, inverted);
            // Entities are only tried when the inventory above supplied nothing, so a stocked
            // container above always takes priority over dropped items.
            if (blockEntity.heldStack.method_7960()) {
                blockEntity.pullFromEntitiesAbove(world, pos, inverted);
            }
        }
    }

    // ── Push down ────────────────────────────────────────────────────────────

    private boolean pushDown(class_1937 world, class_2338 pos) {
        // An empty buffer reports no action, which lets tick go on to pulling.
        if (heldStack.method_7960()) return false;

        class_2338 below = pos.method_10074();

        // Looks up an inventory at the block below. When one exists, the item is never dropped as
        // an entity, even if that inventory refuses it.
        class_1263 targetInv = class_2614.method_11250(world, below);
        if (targetInv != null) {
            class_1799 moving = heldStack.method_7972();
            // The transfer works on the copy in moving, so heldStack's count is still there to
            // compare against what comes back.
            class_1799 remaining = class_2614.method_11260(null, targetInv, moving, class_2350.field_11036);
            // Equal counts mean the target took nothing. Returning false sends tick to the pull
            // steps, which then do nothing because heldStack is still full, so the item waits for
            // room below.
            if (remaining.method_7947() == heldStack.method_7947()) return false;
            // A partial insert keeps the leftover as the new buffer. A full insert normalizes to
            // the empty constant so later emptiness checks stay consistent.
            heldStack = remaining.method_7960() ? class_1799.field_8037 : remaining;
            targetInv.method_5431();
            method_5431();
            return true;
        }

        // With no inventory below, the drop point is the horizontal centre of the block, 0.2 below
        // its bottom face. For example, pos (10, 64, -3) gives (10.5, 63.8, -2.5).
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() - 0.2;
        double z = pos.method_10260() + 0.5;
        // Only one item is dropped per cycle, and any remainder stays buffered for later cycles.
        class_1799 ejected = heldStack.method_7971(1);
        if (heldStack.method_7960()) heldStack = class_1799.field_8037;

        class_1542 itemEntity = new class_1542(world, x, y, z, ejected);
        world.method_8649(itemEntity);
        method_5431();
        return true;
    }

    // ── Pull from inventory above ─────────────────────────────────────────────

    private void pullFromInventoryAbove(class_1937 world, class_2338 pos, boolean inverted) {
        // Pulling needs an empty buffer and a set filter. With no filter nothing is ever pulled,
        // not even in inverted mode.
        if (!heldStack.method_7960()) return;
        if (filterStack.method_7960()) return;

        // This item type is tested before the inversion flag, so it always means take anything,
        // whether or not the block is enabled.
        if (filterStack.method_7909() == class_1802.field_27070) {
            pullAnyFromInventoryAbove(world, pos);
        } else if (inverted) {
            // In inverted mode a bundle excludes its contents. An empty bundle, or one without the
            // field_49650 component, instead excludes bundles themselves.
            if (filterStack.method_7909() instanceof class_5537) {
                class_9276 contents = filterStack.method_57824(class_9334.field_49650);
                if (contents != null && !contents.method_57429()) {
                    pullExcludingBundleContentsFromInventoryAbove(world, pos, contents);
                } else {
                    pullExcludingBundlesFromInventoryAbove(world, pos);
                }
            } else if (isShulkerBox(filterStack.method_7909())) {
                class_9288 contents = getShulkerContents(filterStack);
                // A shulker box counts as filled only if at least one stored stack is non-empty.
                // An empty or missing list falls back to excluding shulker boxes themselves.
                if (contents != null && contents.method_57489().anyMatch(s -> !s.method_7960())) {
                    pullExcludingShulkerContentsFromInventoryAbove(world, pos, contents);
                } else {
                    pullExcludingShulkerBoxesFromInventoryAbove(world, pos);
                }
            } else {
                pullExcludingFromInventoryAbove(world, pos, filterStack);
            }
        } else if (filterStack.method_7909() instanceof class_5537) {
            class_9276 contents = filterStack.method_57824(class_9334.field_49650);
            if (contents != null && !contents.method_57429()) {
                // Stored stacks are tried in stored order, and each gets a full scan of the
                // container above. Earlier stacks therefore have priority: a bundle holding A then
                // B takes B only when no extractable A exists.
                for (class_1799 bundledStack : contents.method_57421()) {
                    if (!bundledStack.method_7960()) {
                        pullSpecificFromInventoryAbove(world, pos, bundledStack);
                        // Stops as soon as one pull succeeds, because every pull path refuses to
                        // run once heldStack is non-empty.
                        if (!heldStack.method_7960()) break;
                    }
                }
            } else {
                // An empty bundle as filter selects bundles themselves.
                pullAnyBundleFromInventoryAbove(world, pos);
            }
        } else if (isShulkerBox(filterStack.method_7909())) {
            class_9288 contents = getShulkerContents(filterStack);
            if (contents != null && contents.method_57489().anyMatch(s -> !s.method_7960())) {
                for (class_1799 stored : contents.method_57489().toList()) {
                    if (!stored.method_7960()) {
                        pullSpecificFromInventoryAbove(world, pos, stored);
                        if (!heldStack.method_7960()) break;
                    }
                }
            } else {
                // An empty shulker box as filter selects shulker boxes themselves.
                pullAnyShulkerBoxFromInventoryAbove(world, pos);
            }
        } else {
            // Any other filter is matched through doesntMatchFilter, so a named name tag selects
            // by display name.
            pullSpecificFromInventoryAbove(world, pos, filterStack);
        }
    }

    /**
     * All the inventory pull helpers share this shape: find the container above, walk its
     * extractable slots in order, and take one item from the first slot that passes the helper's
     * test. Here any non-empty slot passes.
     */
    private void pullAnyFromInventoryAbove(class_1937 world, class_2338 pos) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        // The extraction side is fixed at field_11033 and passed to both the slot list and the
        // extract check.
        class_2350 extractSide = class_2350.field_11033;
        // A class_1278 container lists only the slots it exposes on that side. Any other container
        // is scanned in full, from slot 0 to its size minus one.
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960()) continue;
            // Containers that are not class_1278 allow extraction from every slot. A class_1278
            // container can veto a slot, and the scan then moves on to the next candidate.
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                // Removes exactly one item. The container and this entity are both marked changed
                // so the removal and the new buffer get saved.
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * Takes one item from the first extractable slot holding a class_5537 item. It backs an empty
     * bundle filter in normal mode.
     */
    private void pullAnyBundleFromInventoryAbove(class_1937 world, class_2338 pos) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || !(candidate.method_7909() instanceof class_5537)) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * Takes one item from the first extractable slot holding a shulker box, for an empty shulker
     * box filter in normal mode.
     */
    private void pullAnyShulkerBoxFromInventoryAbove(class_1937 world, class_2338 pos) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || !isShulkerBox(candidate.method_7909())) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * Takes one item from the first extractable slot that matches filter under doesntMatchFilter.
     * It is called with filterStack or with one stored stack of a bundle or shulker box.
     */
    private void pullSpecificFromInventoryAbove(class_1937 world, class_2338 pos, class_1799 filter) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || doesntMatchFilter(filter, candidate)) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * The opposite of pullSpecificFromInventoryAbove: it takes from the first extractable slot
     * that does not match filter.
     */
    private void pullExcludingFromInventoryAbove(class_1937 world, class_2338 pos, class_1799 filter) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || !doesntMatchFilter(filter, candidate)) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * Inverted bundle filter: it skips any slot matching any non-empty stack in the bundle, and a
     * name tag inside the bundle excludes by name.
     */
    private void pullExcludingBundleContentsFromInventoryAbove(class_1937 world, class_2338 pos, class_9276 contents) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || matchesAnyInBundle(contents, candidate)) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * Takes the first extractable item that is not a class_5537, for an empty bundle filter in
     * inverted mode.
     */
    private void pullExcludingBundlesFromInventoryAbove(class_1937 world, class_2338 pos) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || candidate.method_7909() instanceof class_5537) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * Inverted shulker box filter: it skips any slot matching a non-empty stored stack of the box.
     */
    private void pullExcludingShulkerContentsFromInventoryAbove(class_1937 world, class_2338 pos, class_9288 contents) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || matchesAnyInShulker(contents, candidate)) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    /**
     * Takes the first extractable item that is not a shulker box, for an empty shulker box filter
     * in inverted mode.
     */
    private void pullExcludingShulkerBoxesFromInventoryAbove(class_1937 world, class_2338 pos) {
        class_2338 above = pos.method_10084();
        class_1263 container = class_2614.method_11250(world, above);
        if (container == null) return;

        class_2350 extractSide = class_2350.field_11033;
        int[] slots = container instanceof class_1278 side
                ? side.method_5494(extractSide)
                : buildSlots(container.method_5439());

        for (int slot : slots) {
            class_1799 candidate = container.method_5438(slot);
            if (candidate.method_7960() || isShulkerBox(candidate.method_7909())) continue;
            boolean canEx = !(container instanceof class_1278 c) ||
                    c.method_5493(slot, candidate, extractSide);
            if (canEx) {
                heldStack = container.method_5434(slot, 1);
                container.method_5431();
                method_5431();
                return;
            }
        }
    }

    // ── Pull from loose entities above ───────────────────────────────────────

    private void pullFromEntitiesAbove(class_1937 world, class_2338 pos, boolean inverted) {
        // Same guards as the inventory pull. tick calls this only after the inventory pull left
        // heldStack empty.
        if (!heldStack.method_7960()) return;
        if (filterStack.method_7960()) return;

        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 1.0;
        double cz = pos.method_10260() + 0.5;
        // The search box is the one-block cube resting on top of this block. For pos (10, 64, -3)
        // it spans x 10 to 11, y 65 to 66 and z -3 to -2.
        class_238 box = new class_238(cx - 0.5, cy, cz - 0.5, cx + 0.5, cy + 1.0, cz + 0.5);

        // The dispatch mirrors pullFromInventoryAbove branch for branch, with the same priorities,
        // so both sources filter the same way.
        if (filterStack.method_7909() == class_1802.field_27070) {
            pullAnyEntityAbove(world, box);
        } else if (inverted) {
            if (filterStack.method_7909() instanceof class_5537) {
                class_9276 contents = filterStack.method_57824(class_9334.field_49650);
                if (contents != null && !contents.method_57429()) {
                    pullExcludingBundleContentsEntityAbove(world, box, contents);
                } else {
                    pullExcludingBundlesEntityAbove(world, box);
                }
            } else if (isShulkerBox(filterStack.method_7909())) {
                class_9288 contents = getShulkerContents(filterStack);
                if (contents != null && contents.method_57489().anyMatch(s -> !s.method_7960())) {
                    pullExcludingShulkerContentsEntityAbove(world, box, contents);
                } else {
                    pullExcludingShulkerBoxesEntityAbove(world, box);
                }
            } else {
                pullExcludingEntityAbove(world, box, filterStack);
            }
        } else if (filterStack.method_7909() instanceof class_5537) {
            class_9276 contents = filterStack.method_57824(class_9334.field_49650);
            if (contents != null && !contents.method_57429()) {
                for (class_1799 bundledStack : contents.method_57421()) {
                    if (!bundledStack.method_7960()) {
                        pullSpecificEntityAbove(world, box, bundledStack);
                        if (!heldStack.method_7960()) break;
                    }
                }
            } else {
                pullAnyBundleEntityAbove(world, box);
            }
        } else if (isShulkerBox(filterStack.method_7909())) {
            class_9288 contents = getShulkerContents(filterStack);
            if (contents != null && contents.method_57489().anyMatch(s -> !s.method_7960())) {
                for (class_1799 stored : contents.method_57489().toList()) {
                    if (!stored.method_7960()) {
                        pullSpecificEntityAbove(world, box, stored);
                        if (!heldStack.method_7960()) break;
                    }
                }
            } else {
                pullAnyShulkerBoxEntityAbove(world, box);
            }
        } else {
            pullSpecificEntityAbove(world, box, filterStack);
        }
    }

    /**
     * Takes from the first item entity returned by the query that passes the shared
     * class_1301.field_6154 predicate. The entity helpers below differ only in their skip test.
     */
    private void pullAnyEntityAbove(class_1937 world, class_238 box) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960()) continue;
            // Only one entity is touched per cycle, since collectFromItemEntity fills the buffer.
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity in the box whose stack is a class_5537.
     */
    private void pullAnyBundleEntityAbove(class_1937 world, class_238 box) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || !(stack.method_7909() instanceof class_5537)) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity in the box whose stack is a shulker box.
     */
    private void pullAnyShulkerBoxEntityAbove(class_1937 world, class_238 box) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || !isShulkerBox(stack.method_7909())) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity whose stack matches filter under doesntMatchFilter.
     */
    private void pullSpecificEntityAbove(class_1937 world, class_238 box, class_1799 filter) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || doesntMatchFilter(filter, stack)) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity whose stack does not match filter.
     */
    private void pullExcludingEntityAbove(class_1937 world, class_238 box, class_1799 filter) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || !doesntMatchFilter(filter, stack)) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity whose stack matches none of the bundle's non-empty stacks.
     */
    private void pullExcludingBundleContentsEntityAbove(class_1937 world, class_238 box, class_9276 contents) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || matchesAnyInBundle(contents, stack)) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity whose stack is not a class_5537.
     */
    private void pullExcludingBundlesEntityAbove(class_1937 world, class_238 box) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || stack.method_7909() instanceof class_5537) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity whose stack matches none of the shulker box's non-empty
     * stored stacks.
     */
    private void pullExcludingShulkerContentsEntityAbove(class_1937 world, class_238 box, class_9288 contents) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || matchesAnyInShulker(contents, stack)) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Takes from the first item entity whose stack is not a shulker box.
     */
    private void pullExcludingShulkerBoxesEntityAbove(class_1937 world, class_238 box) {
        for (class_1542 itemEntity : world.method_8390(class_1542.class, box, class_1301.field_6154)) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || isShulkerBox(stack.method_7909())) continue;
            collectFromItemEntity(itemEntity, stack);
            return;
        }
    }

    /**
     * Moves one item from an entity's stack into the buffer. For example, an entity holding 5
     * leaves heldStack at 1 and the entity at 4.
     */
    private void collectFromItemEntity(class_1542 itemEntity, class_1799 stack) {
        heldStack = stack.method_7971(1);
        // An entity whose stack ran out is removed with method_31472. Otherwise the reduced stack
        // is stored back with method_6979 so the entity reflects the new count.
        if (stack.method_7960()) {
            itemEntity.method_31472();
        } else {
            itemEntity.method_6979(stack);
        }
        method_5431();
    }

    // ── Shared matching helpers ───────────────────────────────────────────────

    private static boolean matchesAnyInBundle(class_9276 contents, class_1799 candidate) {
        // True when any non-empty bundled stack matches candidate under doesntMatchFilter. A
        // bundle with no non-empty stacks matches nothing, so it excludes nothing.
        for (class_1799 bundledStack : contents.method_57421()) {
            if (!bundledStack.method_7960() && !doesntMatchFilter(bundledStack, candidate)) return true;
        }
        return false;
    }

    private static boolean matchesAnyInShulker(class_9288 contents, class_1799 candidate) {
        // Same rule as matchesAnyInBundle, applied to the stored stacks of a shulker box.
        for (class_1799 stored : contents.method_57489().toList()) {
            if (!stored.method_7960() && !doesntMatchFilter(stored, candidate)) return true;
        }
        return false;
    }

    /**
     * Identity slot list for containers with no side rules. For example, size 3 gives {0, 1, 2},
     * and size 0 gives an empty array, so the scan does nothing.
     */
    private static int[] buildSlots(int size) {
        int[] arr = new int[size];
        for (int i = 0; i < size; i++) arr[i] = i;
        return arr;
    }

    // A named name tag matches by display name; anything else matches by item.
    private static boolean doesntMatchFilter(class_1799 filter, class_1799 candidate) {
        // A name tag without a field_49631 name gives null here and falls through to the item
        // comparison.
        class_2561 nameTagTarget = getNameTagTarget(filter);
        if (nameTagTarget != null) {
            // Compares the plain strings of the candidate's name and the tag's name, so a renamed
            // item whose name equals the tag's name matches whatever its item type is.
            return !candidate.method_7964().getString().equals(nameTagTarget.getString());
        }
        // The result is negated because callers skip a candidate on true.
        return !class_1799.method_31577(filter, candidate);
    }

    private static class_2561 getNameTagTarget(class_1799 stack) {
        // Only name tags can carry a target name. Every other item returns null and is matched by
        // item.
        if (stack.method_7909() != class_1802.field_8448) return null;
        return stack.method_57824(class_9334.field_49631);
    }

    public class_1799 getFilterStack() {
        return filterStack;
    }

    public void setFilterStack(class_1799 stack) {
        // An empty input clears the filter. Anything else is stored through method_46651(1) as a
        // single-item stack, so the filter never keeps the given count.
        filterStack = stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1);
        method_5431();
        // The world is null before the entity is placed. Otherwise the same state is passed as old
        // and new, so listeners get the changed filter without a change of state.
        if (field_11863 != null) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    public int getComparatorOutput() {
        // An empty buffer gives 0, and any non-empty buffer gives 1 through 15.
        if (heldStack.method_7960()) return 0;
        // For example, one item with a maximum of 64 gives 1 + round(0.219) = 1, 32 of 64 gives 1
        // + 7 = 8, and one item with a maximum of 1 gives 15.
        float fraction = (float) heldStack.method_7947() / heldStack.method_7914();
        return 1 + Math.round(fraction * 14F);
    }

    public class_1799 getHeldStack() {
        return heldStack;
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 lookup) {
        // Absent keys and stacks that fail to decode both become the empty constant, so the stack
        // fields are never null after a load.
        super.method_11014(tag, lookup);
        heldStack = tag.method_10545("HeldStack")
                ? class_1799.method_57360(lookup, tag.method_10562("HeldStack")).orElse(class_1799.field_8037)
                : class_1799.field_8037;
        filterStack = tag.method_10545("FilterStack")
                ? class_1799.method_57360(lookup, tag.method_10562("FilterStack")).orElse(class_1799.field_8037)
                : class_1799.field_8037;
        // A save without Cooldown reads as 0, so the next tick acts at once.
        cooldown = tag.method_10550("Cooldown");
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 lookup) {
        super.method_11007(tag, lookup);

        // Empty stacks are left out of the tag, and method_11014 treats a missing key as empty, so
        // a save followed by a load returns the same state.
        if (!heldStack.method_7960()) tag.method_10566("HeldStack", heldStack.method_57358(lookup));
        if (!filterStack.method_7960()) tag.method_10566("FilterStack", filterStack.method_57358(lookup));
        tag.method_10569("Cooldown", cooldown);
    }
}
