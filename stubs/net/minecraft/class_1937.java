// Stand-in for Minecraft 1.21.1's World (net.minecraft.world.World): block states and block
// entities keyed by position, entities, scheduled block ticks, random ticks and block-entity
// tickers run by tick(), neighbour and shape updates on setBlockState, and redstone power as the
// game defines it. Nothing is drawn, lit, sent or played; sounds, particles and world events are
// recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    private static final class_2350[] UPDATE_ORDER = {
            class_2350.field_11039, class_2350.field_11034, class_2350.field_11033,
            class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};

    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.create();
    private final class_5321<class_1937> registryKey;
    private final class_5455 registryManager = new class_5455();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<class_2338, class_5558<class_2586>> tickers = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    /** What the world was asked to play or show, in order: sounds, particles and world events. */
    public final List<String> events = new ArrayList<>();
    private long time;
    private long tickOrder;

    protected class_1937(boolean isClient, class_2960 dimension) {
        this.field_9236 = isClient;
        this.registryKey = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60656("dimension")), dimension);
    }

    private record ScheduledTick(class_2338 pos, class_2248 block, long time, long order) {
    }

    // Blocks and block entities

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2586 be = blockEntities.get(pos);
        class_2680 state = method_8320(pos);
        if (be == null && state.hasBlockEntity()) {
            // As the game's server world does, a missing block entity is made on the spot.
            be = ((class_2343) state.method_26204()).method_10123(pos.method_10062(), state);
            if (be != null) addBlockEntity(be);
        }
        return be;
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).getFluidState();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * Flags as the game reads them: 1 updates the neighbours, 16 skips the neighbours' shape
     * updates, 64 marks a move.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        boolean moved = (flags & 64) != 0;
        if (!field_9236) old.onStateReplaced(this, pos, state, moved);
        // Stops once onStateReplaced has put another state here, yet returns true; the game
        // returns false when the block there has changed.
        if (method_8320(pos) != state) return true;
        if (!field_9236) state.onBlockAdded(this, pos, old, moved);
        if (state.hasBlockEntity()) {
            class_2586 be = blockEntities.get(pos);
            if (be != null && be.method_11017().supports(state)) {
                be.setCachedState(state);
                updateTicker(be);
            } else {
                removeBlockEntity(pos);
                method_8321(pos);
            }
        }
        // No comparator update follows, unlike the game, which also updates comparators when the
        // new state has comparator output.
        if ((flags & 1) != 0) method_8408(pos, old.method_26204());
        if ((flags & 16) == 0) {
            // Shape updates use the neighbour-update order here; the game's shape pass goes west,
            // east, north, south, down, up, and stops at an update depth of 512.
            for (class_2350 direction : UPDATE_ORDER) {
                class_2338 neighborPos = pos.method_10093(direction);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.getStateForNeighborUpdate(direction.method_10153(), state, this, neighborPos, pos);
                if (updated != neighbor) {
                    // The neighbour is broken with drops whatever flag 32 says; the game drops
                    // only when that flag is clear.
                    if (updated.method_26215()) method_22352(neighborPos, true);
                    else method_8652(neighborPos, updated, flags & ~33 | 1);
                }
            }
        }
        return true;
    }

    public void addBlockEntity(class_2586 be) {
        be.method_31662(this);
        blockEntities.put(be.method_11016(), be);
        updateTicker(be);
    }

    public void removeBlockEntity(class_2338 pos) {
        blockEntities.remove(pos);
        tickers.remove(pos);
    }

    @SuppressWarnings("unchecked")
    private void updateTicker(class_2586 be) {
        class_2680 state = be.method_11010();
        class_5558<class_2586> ticker = state.method_26204() instanceof class_2343 provider
                ? provider.method_31645(this, state, (class_2591<class_2586>) be.method_11017()) : null;
        if (ticker == null) tickers.remove(be.method_11016());
        else tickers.put(be.method_11016(), ticker);
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop && !field_9236) {
            // One stack of the block's own item, not the loot-table drops the game rolls.
            class_1792 item = state.method_26204().method_8389();
            if (item != class_1802.AIR) {
                class_1264.method_5449(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        new class_1799(item));
            }
        }
        // The game passes the broken state's raw id as the data here, not 0.
        method_20290(2001, pos, 0);
        // Always leaves air; the game puts back the state of the fluid that was there, so a
        // waterlogged block leaves water.
        return method_8652(pos, class_2246.AIR.method_9564(), 3);
    }

    /**
     * Does nothing, while the game tells its listeners that the block changed.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8517(int entityId, class_2338 pos, int progress) {
        events.add("breaking " + pos + " " + progress);
    }

    // Neighbour updates

    @Override
    public void method_8408(class_2338 pos, class_2248 block) {
        method_8452(pos, block);
    }

    public void method_8452(class_2338 pos, class_2248 block) {
        for (class_2350 direction : UPDATE_ORDER) method_8492(pos.method_10093(direction), block, pos);
    }

    public void method_8508(class_2338 pos, class_2248 block, class_2350 except) {
        for (class_2350 direction : UPDATE_ORDER) {
            if (direction != except) method_8492(pos.method_10093(direction), block, pos);
        }
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        if (field_9236) return;
        // Runs at once and nests; the game's server queues neighbour updates and runs them one
        // after another.
        method_8320(pos).neighborUpdate(this, pos, sourceBlock, sourcePos, false);
    }

    // Redstone, as the game defines emitted and received power

    /** The strong power that the neighbours push into this position. */
    public int getReceivedStrongRedstonePower(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2338 from = pos.method_10093(direction);
            power = Math.max(power, method_8320(from).method_26203(this, from, direction));
            if (power >= 15) return 15;
        }
        return power;
    }

    /** The power the block at pos emits toward the block at pos - direction. */
    public int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        int weak = state.method_26195(this, pos, direction);
        return state.method_26212(this, pos) ? Math.max(weak, getReceivedStrongRedstonePower(pos)) : weak;
    }

    public boolean method_49807(class_2338 pos, class_2350 direction) {
        return method_49808(pos, direction) > 0;
    }

    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_49807(pos.method_10093(direction), direction)) return true;
        }
        return false;
    }

    public int method_49804(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            power = Math.max(power, method_49808(pos.method_10093(direction), direction));
            if (power >= 15) return 15;
        }
        return power;
    }

    // Ticks

    @Override
    public class_6757<class_2248> method_8397() {
        return new class_6757<>() {
            @Override
            public boolean method_8677(class_2338 pos, class_2248 block) {
                return scheduledTicks.stream().anyMatch(t -> t.pos.equals(pos) && t.block == block);
            }

            @Override
            public void method_39380(class_3341 box) {
                scheduledTicks.removeIf(t -> box.contains(t.pos));
            }
        };
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        if (method_8397().method_8677(pos, block)) return;
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, time + delay, tickOrder++));
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }

    public long method_8510() {
        return time;
    }

    /**
     * One game tick: the block ticks that are due, in the order they were scheduled; then the
     * random ticks; then each block entity's ticker; then each entity's tick.
     */
    public void tick() {
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.time <= time) {
                due.add(t);
                it.remove();
            }
        }
        // The game also orders due ticks by a priority, which is not kept here.
        due.sort((a, b) -> a.time != b.time ? Long.compare(a.time, b.time) : Long.compare(a.order, b.order));
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos);
            if (state.method_27852(t.block) && this instanceof class_3218 server) {
                state.scheduledTick(server, t.pos, field_9229);
            }
        }
        if (this instanceof class_3218 server) randomTicks(server);
        // Block entities tick before entities here; the game's server world ticks entities first
        // and block entities last.
        for (Map.Entry<class_2338, class_5558<class_2586>> entry : new ArrayList<>(tickers.entrySet())) {
            class_2586 be = blockEntities.get(entry.getKey());
            if (be != null && tickers.get(entry.getKey()) == entry.getValue()) {
                entry.getValue().tick(this, be.method_11016(), be.method_11010(), be);
            }
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.tick();
        }
        entities.removeIf(class_1297::method_31481);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    /**
     * Random ticks at the game's rate: in each 16x16x16 section holding a block with random ticks,
     * three positions picked at random, each ticking the block there when it has random ticks.
     */
    private void randomTicks(class_3218 server) {
        Set<class_2338> sections = new LinkedHashSet<>();
        for (Map.Entry<class_2338, class_2680> entry : states.entrySet()) {
            class_2338 pos = entry.getKey();
            if (entry.getValue().hasRandomTicks()) {
                sections.add(new class_2338(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4));
            }
        }
        for (class_2338 section : sections) {
            for (int i = 0; i < 3; i++) {
                class_2338 pos = new class_2338((section.method_10263() << 4) + field_9229.method_43048(16),
                        (section.method_10264() << 4) + field_9229.method_43048(16),
                        (section.method_10260() << 4) + field_9229.method_43048(16));
                class_2680 state = method_8320(pos);
                if (state.hasRandomTicks()) state.randomTick(server, pos, field_9229);
            }
        }
    }

    // Entities

    @Override
    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        entities.add(entity);
        // Always added, even twice; the game refuses an entity whose UUID is already in the world
        // and returns false.
        return true;
    }

    public class_1657 method_18470(java.util.UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && player.method_7334().getId().equals(uuid)) return player;
        }
        return null;
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (!entity.method_31481() && type.isInstance(entity) && entity.method_5829().method_994(box)
                    && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    // Everything else

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    @Override
    public class_5455 method_30349() {
        return registryManager;
    }

    @Override
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id() + " " + pos);
    }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        events.add("particle " + effect);
    }

    @Override
    public void method_20290(int event, class_2338 pos, int data) {
        events.add("event " + event + " " + pos + " " + data);
    }
}
