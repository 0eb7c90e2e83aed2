/*
 * Stores a redstone link's two frequency items and its current power level, and keeps its entry in
 * RedstoneLinkRegistry up to date. Whether the link sends or receives is read from the block
 * state's SENDING property. On the server, the entity registers itself when it joins a world,
 * whenever it is marked dirty, and after every frequency change. A frequency change clears the old
 * signal, swaps the item, then re-pushes the sender's input power or resets a receiver and pulls
 * current power from the registry. Frequencies and power level are saved to NBT and sent to
 * clients.
 */
package net.quaremex.powered.content.block.entity.custom;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.custom.RedstoneLinkBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.block.other.RedstoneLinkRegistry;

public class RedstoneLinkBlockEntity extends class_2586 {

    /**
     * An empty stack means no frequency is set; a set frequency is always stored as a one-item
     * copy.
     */
    private class_1799 freq1 = class_1799.field_8037;
    private class_1799 freq2 = class_1799.field_8037;
    /**
     * Saved in NBT and sent to clients with the rest of the data.
     */
    private int powerLevel = 0;

    public RedstoneLinkBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.REDSTONE_LINK, pos, state);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The initial chunk data holds both frequencies and the power level, so clients can show
        // them.
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    public boolean isSending() {
        // Read from the block state instead of a field, so it needs the current state to carry the
        // SENDING property.
        return this.method_11010().method_11654(RedstoneLinkBlock.SENDING);
    }

    public class_1799 getFreq1() {
        return freq1;
    }

    public class_1799 getFreq2() {
        return freq2;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setFreq1(class_1799 stack) {
        // Power is cleared while the old frequency is still stored, before the stack is replaced.
        if (this.field_11863 != null && !this.field_11863.field_9236 && isSending()) {
            RedstoneLinkRegistry.clearPower(this.field_11863, this);
        }
        // Unregistering has no world check, so the entry for this position is dropped on either
        // side.
        RedstoneLinkRegistry.unregister(this.field_11867);
        // Keeps a one-item copy, so the caller's stack count does not affect the frequency.
        this.freq1 = stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1);
        if (isSending()) {
            // Power is zeroed, saved and synced before the registry calls that set the new value.
            this.powerLevel = 0;
            method_5431();
            sync();
            if (this.field_11863 != null && !this.field_11863.field_9236) {
                RedstoneLinkRegistry.register(this.field_11863, this.field_11867, this);
                // A sender reads the redstone power it receives at its own position. It stores
                // that value, updates its block state and pushes the value to links on its
                // frequencies.
                int power = this.field_11863.method_49804(this.field_11867);
                this.powerLevel = power;
                RedstoneLinkBlock.updatePowerState(this.field_11863, this.field_11867, power);
                RedstoneLinkRegistry.pushPower(this.field_11863, this.field_11867, this, power);
            }
            return;
        }
        // Receiver path: power drops to 0 and neighbours are notified so any output falls before
        // the new frequency is joined.
        this.powerLevel = 0;
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            this.field_11863.method_8408(this.field_11867, this.method_11010().method_26204());
        }
        method_5431();
        sync();
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            RedstoneLinkRegistry.register(this.field_11863, this.field_11867, this);
            // Lets a receiver take the power already present on its new frequency pair.
            RedstoneLinkRegistry.syncPowerOnJoin(this.field_11863, this.field_11867, this);
            if (isSending()) {
                int power = this.field_11863.method_49804(this.field_11867);
                this.powerLevel = power;
                RedstoneLinkBlock.updatePowerState(this.field_11863, this.field_11867, power);
                RedstoneLinkRegistry.pushPower(this.field_11863, this.field_11867, this, power);
            } else {
                // Notifies neighbours again so they see the power that was just synced in.
                this.field_11863.method_8408(this.field_11867, this.method_11010().method_26204());
            }
        }
    }

    /**
     * Follows the same steps as setFreq1 but replaces the second frequency.
     */
    public void setFreq2(class_1799 stack) {
        if (this.field_11863 != null && !this.field_11863.field_9236 && isSending()) {
            RedstoneLinkRegistry.clearPower(this.field_11863, this);
        }
        RedstoneLinkRegistry.unregister(this.field_11867);
        this.freq2 = stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1);
        if (isSending()) {
            this.powerLevel = 0;
            method_5431();
            sync();
            if (this.field_11863 != null && !this.field_11863.field_9236) {
                RedstoneLinkRegistry.register(this.field_11863, this.field_11867, this);
                int power = this.field_11863.method_49804(this.field_11867);
                this.powerLevel = power;
                RedstoneLinkBlock.updatePowerState(this.field_11863, this.field_11867, power);
                RedstoneLinkRegistry.pushPower(this.field_11863, this.field_11867, this, power);
            }
            return;
        }
        this.powerLevel = 0;
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            this.field_11863.method_8408(this.field_11867, this.method_11010().method_26204());
        }
        method_5431();
        sync();
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            RedstoneLinkRegistry.register(this.field_11863, this.field_11867, this);
            RedstoneLinkRegistry.syncPowerOnJoin(this.field_11863, this.field_11867, this);
            if (isSending()) {
                int power = this.field_11863.method_49804(this.field_11867);
                this.powerLevel = power;
                RedstoneLinkBlock.updatePowerState(this.field_11863, this.field_11867, power);
                RedstoneLinkRegistry.pushPower(this.field_11863, this.field_11867, this, power);
            } else {
                this.field_11863.method_8408(this.field_11867, this.method_11010().method_26204());
            }
        }
    }

    public void setPowerLevel(int level) {
        // Only marks the entity dirty, which on the server re-registers it; no block update is
        // sent from here.
        this.powerLevel = level;
        method_5431();
    }

    @Override
    public void method_5431() {
        super.method_5431();
        // Every dirty mark on the server calls register again for the same position, keeping the
        // registry's reference to this entity current.
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            RedstoneLinkRegistry.register(this.field_11863, this.field_11867, this);
        }
    }

    @Override
    public void method_31662(class_1937 world) {
        // When placed into a server world, the entity registers and schedules a block tick two
        // ticks later for this block.
        super.method_31662(world);
        if (!world.field_9236) {
            RedstoneLinkRegistry.register(world, this.field_11867, this);
            world.method_39279(this.field_11867, this.method_11010().method_26204(), 2);
        }
    }

    /**
     * Clears the pushed power only for a sender on the server, then drops the registry entry on
     * either side.
     */
    public void onRemoved() {
        if (this.field_11863 != null && !this.field_11863.field_9236 && isSending()) {
            RedstoneLinkRegistry.clearPower(this.field_11863, this);
        }
        RedstoneLinkRegistry.unregister(this.field_11867);
    }

    private void sync() {
        if (this.field_11863 != null) {
            // Flag 3 with an unchanged state triggers a client update that carries the NBT from
            // method_16887.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // A missing key or a stack that cannot be decoded both give an empty frequency.
        this.freq1 = nbt.method_10545("Freq1") ? class_1799.method_57360(registryLookup, nbt.method_10562("Freq1")).orElse(class_1799.field_8037) : class_1799.field_8037;
        this.freq2 = nbt.method_10545("Freq2") ? class_1799.method_57360(registryLookup, nbt.method_10562("Freq2")).orElse(class_1799.field_8037) : class_1799.field_8037;
        // A missing PowerLevel key reads as 0.
        this.powerLevel = nbt.method_10550("PowerLevel");
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // Empty frequencies are not written; on load, their missing keys read back as empty.
        if (!this.freq1.method_7960()) nbt.method_10566("Freq1", this.freq1.method_57358(registryLookup));
        if (!this.freq2.method_7960()) nbt.method_10566("Freq2", this.freq2.method_57358(registryLookup));
        nbt.method_10569("PowerLevel", this.powerLevel);
    }
}
