/*
 * Keeps the trap's EXTENDED state in step with redstone and deals its damage. A player placing it
 * stores that player's UUID in the block entity. Being added in place of another block, and every
 * neighbour update, re-read the power, and the state is written and a sound played only on a
 * change. When a living entity steps on an extended trap on the server, the stored UUID is looked
 * up again each time to find the player to credit.
 */
package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;
import java.util.UUID;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.quaremex.powered.content.block.entity.custom.SpikeTrapBlockEntity;
import net.quaremex.powered.content.damage.ModDamageTypes;
import net.quaremex.powered.content.sound.ModSounds;

/**
 * Redstone power extends the spikes, and an extended trap hurts every living entity standing on
 * it with the spike damage type, credited to the player who placed it.
 */
public class SpikeTrapBlock extends class_2248 implements class_2343 {
    public static final MapCodec<SpikeTrapBlock> CODEC = method_54094(SpikeTrapBlock::new);

    public static final class_2746 EXTENDED = class_2741.field_12552;

    /**
     * Two health points, one heart, each time the step callback hits.
     */
    private static final float DAMAGE = 2.0f;

    public SpikeTrapBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(EXTENDED, false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(EXTENDED);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SpikeTrapBlockEntity(pos, state);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        if (placer instanceof class_1657 player && world.method_8321(pos) instanceof SpikeTrapBlockEntity trap) {
            // Only a player placer is recorded, by profile UUID, and the block entity is marked
            // changed so the owner is saved with it.
            trap.setOwnerUuid(player.method_7334().getId());
            trap.method_5431();
        }
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Skipped when the old state was already this block, as when updateExtended itself
        // rewrites EXTENDED, so a state change does not run the check again.
        if (!oldState.method_27852(this)) {
            updateExtended(state, world, pos);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
        updateExtended(state, world, pos);
    }

    private void updateExtended(class_2680 state, class_1937 world, class_2338 pos) {
        if (world.field_9236) return;
        boolean powered = world.method_49803(pos);
        // Nothing is written or played unless power and EXTENDED disagree: powered with EXTENDED
        // false sets it true and plays the enable sound, and losing power does the reverse.
        if (powered == state.method_11654(EXTENDED)) return;
        // Flag 3 notifies neighbours and sends the new state to clients.
        world.method_8652(pos, state.method_11657(EXTENDED, powered), 3);
        world.method_8396(null, pos, powered ? ModSounds.SPIKE_TRAP_ENABLE : ModSounds.SPIKE_TRAP_DISABLE,
                class_3419.field_15245, 0.5f, 1.0f);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Damage is dealt only on the server, and entities that are not living, such as dropped
        // items, are ignored.
        if (!world.field_9236 && state.method_11654(EXTENDED) && entity instanceof class_1309) {
            entity.method_5643(ModDamageTypes.spike(world, findOwner(world, pos)), DAMAGE);
        }
    }

    /**
     * The owner is credited only while in this world; otherwise the damage has no attacker.
     */
    private static class_1657 findOwner(class_1937 world, class_2338 pos) {
        // Null when the block entity is missing or no owner was recorded, as for a trap not placed
        // by a player.
        if (!(world.method_8321(pos) instanceof SpikeTrapBlockEntity trap)) return null;
        UUID owner = trap.getOwnerUuid();
        return owner == null ? null : world.method_18470(owner);
    }
}
