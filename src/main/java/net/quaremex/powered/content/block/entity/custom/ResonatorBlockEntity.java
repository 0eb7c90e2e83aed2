/*
 * Drives a beam from a resonator with a signal input toward the first resonator in front of it
 * that faces back. onInputChanged stores the strongest incoming signal and mirrors it into POWER.
 * The static tick then rescans the beam every SCAN_INTERVAL ticks, plays an ambient sound and
 * sends a particle toward the beam end. Each scan may claim a facing-back resonator as receiver,
 * push the input into its receivedPower and its RECEIVING and POWER state, or release it again.
 * Transmitter and receiver store each other's positions, and these are saved in NBT together with
 * the powers and beam end.
 */
package net.quaremex.powered.content.block.entity.custom;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_7225;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.block.custom.ResonatorBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.particle.custom.ResonatorParticleEffect;
import net.quaremex.powered.content.sound.ModSounds;

public class ResonatorBlockEntity extends class_2586 {

    /**
     * Power this block holds while acting as a receiver: written by a linked transmitter's push
     * and set to 0 when that transmitter releases it.
     */
    private int receivedPower = 0;
    /**
     * Signal last read by onInputChanged. A value above 0 makes this block transmit: it scans,
     * plays ambient sound and spawns particles.
     */
    private int inputPower = 0;

    /**
     * Particle lifetime added per block of beam length, used for ageMax in tick.
     */
    private static final int TICKS_PER_BLOCK = 6;
    private static final int SCAN_INTERVAL = 4;
    private static final int PARTICLE_INTERVAL = 8;
    private static final int AMBIENT_SOUND_INTERVAL = 120;
    private static final float SOUND_VOLUME = 0.2f;

    /**
     * Called on every loop test in updateBeam, so a changed config value applies from the next
     * scan.
     */
    private static int getResonatorReach() {
        return Powered.CONFIG.miscOptions.resonatorMaxReach();
    }

    private int scanTick = 0;
    private int particleTick = 0;
    private int ambientSoundTick = 0;
    /**
     * Guards releaseReceiver against being entered again while its own block and neighbor updates
     * run; reset in its finally block.
     */
    private boolean releasing = false;

    /**
     * Set on a receiver to the position of the transmitter that claimed it. pushToReceiver and
     * releaseReceiver check it so that only that transmitter writes to or releases the receiver.
     */
    private class_2338 linkedTransmitter = null;
    private class_2338 linkedReceiver = null;
    /**
     * Cached receiver entity. It is not read from NBT, so it is null after loading.
     */
    private ResonatorBlockEntity linkedReceiverBE = null;
    /**
     * Last block the beam reached: the receiver, or the farthest non-resonator block walked before
     * the scan stopped. Null when the very first block stops the beam or the input drops to 0.
     */
    private class_2338 beamEnd = null;

    public ResonatorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.RESONATOR, pos, state);
    }

    public int getReceivedPower() { return receivedPower; }

    /**
     * Returns early when the read signal is unchanged, so repeated neighbor updates do nothing. A
     * drop to 0 releases the receiver and clears the beam end before the forced scan.
     */
    public void onInputChanged(class_1937 world, class_2338 pos, class_2680 state) {
        int newInput = readInputPower(world, pos, state);
        if (newInput == inputPower) return;
        inputPower = newInput;

        if (state.method_11654(ResonatorBlock.POWER) != inputPower) {
            world.method_8652(pos, state.method_11657(ResonatorBlock.POWER, inputPower), 2);
        }

        if (inputPower == 0) {
            releaseReceiver(world);
            beamEnd = null;
        }
        // Force a beam scan on the next tick
        scanTick = SCAN_INTERVAL;
    }

    /**
     * A resonator in RECEIVING state does none of this, so a receiver never transmits at the same
     * time. Scans keep running with input 0 while a receiver is still linked. Example: scanTick
     * counts 1, 2, 3, 4 and resets, so updateBeam runs every fourth tick.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ResonatorBlockEntity be) {
        if (state.method_11654(ResonatorBlock.RECEIVING)) return;

        if (be.inputPower > 0 || be.linkedReceiver != null) {
            be.scanTick++;
            if (be.scanTick >= SCAN_INTERVAL) {
                be.scanTick = 0;
                be.updateBeam(world, pos, state);
            }
        }

        if (be.inputPower > 0) {
            be.ambientSoundTick++;
            if (be.ambientSoundTick >= AMBIENT_SOUND_INTERVAL) {
                be.ambientSoundTick = 0;
                world.method_8396(null, pos, ModSounds.RESONATOR_AMBIENT, class_3419.field_15245,
                        SOUND_VOLUME, 0.95f + world.field_9229.method_43057() * 0.1f);
            }
        } else {
            be.ambientSoundTick = 0;
        }

        class_2338 end = be.beamEnd;
        // Particles need input above 0, a beam end other than this block, and a server world. The
        // particle counter only advances while all of these hold.
        if (be.inputPower <= 0 || end == null || end.equals(pos) || !(world instanceof class_3218 sw)) return;

        be.particleTick++;
        if (be.particleTick < PARTICLE_INTERVAL) return;
        be.particleTick = 0;

        class_243 start = class_243.method_24953(pos);
        class_243 endVec = class_243.method_24953(end);
        // The distance between block centres is rounded before scaling. Example: a beam end 5
        // blocks away gives 5 * 6 = 30, and 4.6 blocks also rounds to 5 and gives 30.
        int ageMax = (int) Math.round(start.method_1022(endVec)) * TICKS_PER_BLOCK;

        // One particle at this block's centre with no spread or speed. It carries the end
        // position, lifetime and input power.
        sw.method_14199(
                new ResonatorParticleEffect(end, ageMax, be.inputPower),
                start.field_1352, start.field_1351, start.field_1350,
                1, 0, 0, 0, 0);
    }

    /**
     * Walks up to the configured reach along FACING. Each non-resonator block moves newBeamEnd
     * forward, and the first resonator ends the walk. Example: facing north, a resonator 3 blocks
     * north facing south becomes receiver and beam end. If it faces east instead, there is no
     * receiver and the beam end is the block 2 north.
     */
    private void updateBeam(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(ResonatorBlock.FACING);
        class_2338 newReceiver = null;
        class_2338 newBeamEnd = null;

        class_2338.class_2339 cursor = pos.method_25503();
        for (int i = 1; i <= getResonatorReach(); i++) {
            cursor.method_10098(facing);
            class_2680 cursorState = world.method_8320(cursor);

            // Blocks in this tag stop the beam
            if (cursorState.method_26164(class_3481.field_38835)) {
                break;
            }

            if (!(cursorState.method_26204() instanceof ResonatorBlock)) {
                newBeamEnd = cursor.method_10062();
                continue;
            }

            // Only a resonator facing back toward this one acts as a receiver
            if (cursorState.method_11654(ResonatorBlock.FACING) == facing.method_10153()) {
                newReceiver = cursor.method_10062();
                newBeamEnd = newReceiver;
            }
            break;
        }
        beamEnd = newBeamEnd;

        // Nothing in view to receive, so any existing link is dropped.
        if (newReceiver == null) {
            if (linkedReceiver != null) {
                releaseReceiver(world);
            }
            return;
        }

        // A resonator block without a resonator entity is treated as no receiver.
        if (!(world.method_8321(newReceiver) instanceof ResonatorBlockEntity receiverBE)) {
            if (linkedReceiver != null) {
                releaseReceiver(world);
            }
            return;
        }

        // A receiver already claimed by another transmitter that is still there is only taken over
        // by a stronger input
        if (receiverBE.linkedTransmitter != null && !receiverBE.linkedTransmitter.equals(pos)) {
            class_2586 existing = world.method_8321(receiverBE.linkedTransmitter);
            // A tie keeps the current owner. If the old owner's position holds no resonator
            // entity, the check falls through and this transmitter claims the receiver.
            if (existing instanceof ResonatorBlockEntity existingBE && inputPower <= existingBE.inputPower) {
                return;
            }
        }

        // Switching to another receiver releases the old one first. The activate sound plays only
        // on a new link, and isNewLink also forces neighbor updates in the push.
        boolean isNewLink = !newReceiver.equals(linkedReceiver);
        if (isNewLink) {
            if (linkedReceiver != null) {
                releaseReceiver(world);
            }
            claimReceiver(newReceiver, receiverBE, pos);
            world.method_8396(null, pos, ModSounds.RESONATOR_ACTIVATE, class_3419.field_15245,
                    0.5f, 0.97f + world.field_9229.method_43057() * 0.06f);
        }

        if (inputPower > 0) {
            pushToReceiver(world, inputPower, isNewLink);
        }
    }

    /**
     * Writes both ends of the link and calls method_5431 on both entities, as the link fields are
     * part of each one's saved NBT.
     */
    private void claimReceiver(class_2338 receiverPos, ResonatorBlockEntity receiverBE, class_2338 transmitterPos) {
        linkedReceiver = receiverPos;
        linkedReceiverBE = receiverBE;
        receiverBE.linkedTransmitter = transmitterPos;
        method_5431();
        receiverBE.method_5431();
    }

    /**
     * Accepts a null receiver, so this side's link is still cleared when the receiver entity is
     * gone.
     */
    private void clearReceiverLink(ResonatorBlockEntity receiverBE) {
        if (receiverBE != null) {
            receiverBE.linkedTransmitter = null;
            receiverBE.method_5431();
        }
        linkedReceiver = null;
        linkedReceiverBE = null;
        method_5431();
    }

    /**
     * Clears the link when the receiver entity is gone. It leaves the receiver alone when another
     * transmitter has claimed it, so a transmitter that lost a takeover stops writing without
     * unlinking.
     */
    private void pushToReceiver(class_1937 world, int power, boolean forceNeighborUpdate) {
        if (linkedReceiver == null) return;

        if (!(world.method_8321(linkedReceiver) instanceof ResonatorBlockEntity receiverBE)) {
            clearReceiverLink(linkedReceiverBE);
            return;
        }

        if (receiverBE.linkedTransmitter != null && !receiverBE.linkedTransmitter.equals(this.field_11867)) {
            return;
        }

        boolean changed = receiverBE.receivedPower != power;
        if (changed) {
            receiverBE.receivedPower = power;
            receiverBE.method_5431();
        }

        class_2680 receiverState = world.method_8320(linkedReceiver);
        if (!receiverState.method_11654(ResonatorBlock.RECEIVING)
                || receiverState.method_11654(ResonatorBlock.POWER) != power) {
            // The state is written only when RECEIVING or POWER differs, using flags 3.
            world.method_8652(linkedReceiver,
                    receiverState.method_11657(ResonatorBlock.RECEIVING, true).method_11657(ResonatorBlock.POWER, power),
                    3);
        }

        // Updates go to the receiver and to each of the six neighbours whose state passes
        // method_26212. They run on a value change or a new link, so neighbours re-read even when
        // the state already held this power.
        if (changed || forceNeighborUpdate) {
            world.method_8452(linkedReceiver, receiverState.method_26204());
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = linkedReceiver.method_10093(dir);
                class_2680 neighborState = world.method_8320(neighbor);
                if (neighborState.method_26212(world, neighbor)) {
                    world.method_8452(neighbor, neighborState.method_26204());
                }
            }
        }
    }

    /**
     * Returns when already releasing or unlinked. It also returns when the receiver names a
     * different transmitter: that receiver is left alone and this side keeps its linkedReceiver.
     * The world entity is tried first, and the cache is used only when no resonator entity is
     * found there.
     */
    private void releaseReceiver(class_1937 world) {
        if (releasing) return;
        if (linkedReceiver == null) return;
        releasing = true;
        try {
            class_2338 releasingPos = linkedReceiver;
            // After a reload linkedReceiverBE is null, so the receiver in the world is used first.
            ResonatorBlockEntity rBE = world.method_8321(releasingPos) instanceof ResonatorBlockEntity found
                    ? found : linkedReceiverBE;

            if (rBE != null && rBE.linkedTransmitter != null && !this.method_11016().equals(rBE.linkedTransmitter)) {
                return;
            }

            // The link is cleared on both sides before the block state changes below trigger
            // neighbor updates.
            clearReceiverLink(rBE);

            if (rBE != null) {
                world.method_8396(null, releasingPos, ModSounds.RESONATOR_DEACTIVATE, class_3419.field_15245,
                        0.4f, 0.97f + world.field_9229.method_43057() * 0.06f);
                rBE.receivedPower = 0;
                rBE.method_5431();
            }

            // The block state is reset and neighbours are notified only if the position still
            // holds a resonator in RECEIVING state.
            class_2680 receiverState = world.method_8320(releasingPos);
            if (!(receiverState.method_26204() instanceof ResonatorBlock)) return;
            if (!receiverState.method_11654(ResonatorBlock.RECEIVING)) return;

            world.method_8652(releasingPos,
                    receiverState.method_11657(ResonatorBlock.RECEIVING, false).method_11657(ResonatorBlock.POWER, 0),
                    3);

            world.method_8452(releasingPos, receiverState.method_26204());
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = releasingPos.method_10093(dir);
                class_2680 neighborState = world.method_8320(neighbor);
                if (neighborState.method_26212(world, neighbor)) {
                    world.method_8452(neighbor, neighborState.method_26204());
                }
            }
        } finally {
            releasing = false;
        }
    }

    public void onBlockRemovedOrMoved(class_1937 world, boolean moved) {
        // The receiver is released first; when moved, the reset then clears the rest.
        releaseReceiver(world);
        // Only a move wipes input, counters and receivedPower. On removal they are kept and just
        // beamEnd is cleared.
        if (moved) {
            resetRuntimeState();
        }
        this.beamEnd = null;
    }

    /**
     * Sets every non-constant field back to its declared initial value and calls method_5431 so
     * the cleared state is saved.
     */
    private void resetRuntimeState() {
        receivedPower = 0;
        inputPower = 0;
        scanTick = 0;
        particleTick = 0;
        ambientSoundTick = 0;
        linkedReceiver = null;
        linkedReceiverBE = null;
        linkedTransmitter = null;
        beamEnd = null;
        releasing = false;
        method_5431();
    }

    // Reads the strongest signal from the back and the horizontal sides
    private static int readInputPower(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(ResonatorBlock.FACING);
        class_2350 backDir = facing.method_10153();
        // Starts from the back signal, and each horizontal side other than front and back can
        // raise it. Example: facing north, south is read first and east and west may replace it,
        // while north, up and down are never read.
        int power = world.method_49808(pos.method_10093(backDir), backDir);

        for (class_2350 side : class_2350.values()) {
            if (side == facing || side == backDir) continue;
            if (side.method_10166() == class_2350.class_2351.field_11052) continue;
            int sidePower = world.method_49808(pos.method_10093(side), side);
            if (sidePower > power) power = sidePower;
        }
        return power;
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt, registryLookup);
        return nbt;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        this.receivedPower = nbt.method_10550("ReceivedPower");
        this.inputPower = nbt.method_10550("InputPower");
        this.linkedReceiver = nbt.method_10545("ReceiverX") ?
                new class_2338(nbt.method_10550("ReceiverX"), nbt.method_10550("ReceiverY"), nbt.method_10550("ReceiverZ")) : null;
        this.beamEnd = nbt.method_10545("BeamEndX") ?
                new class_2338(nbt.method_10550("BeamEndX"), nbt.method_10550("BeamEndY"), nbt.method_10550("BeamEndZ")) : null;
        this.linkedTransmitter = nbt.method_10545("TransmitterX") ?
                new class_2338(nbt.method_10550("TransmitterX"), nbt.method_10550("TransmitterY"), nbt.method_10550("TransmitterZ")) : null;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("ReceivedPower", this.receivedPower);
        nbt.method_10569("InputPower", this.inputPower);
        if (this.linkedReceiver != null) {
            nbt.method_10569("ReceiverX", this.linkedReceiver.method_10263());
            nbt.method_10569("ReceiverY", this.linkedReceiver.method_10264());
            nbt.method_10569("ReceiverZ", this.linkedReceiver.method_10260());
        }
        if (this.beamEnd != null) {
            nbt.method_10569("BeamEndX", this.beamEnd.method_10263());
            nbt.method_10569("BeamEndY", this.beamEnd.method_10264());
            nbt.method_10569("BeamEndZ", this.beamEnd.method_10260());
        }
        if (this.linkedTransmitter != null) {
            nbt.method_10569("TransmitterX", this.linkedTransmitter.method_10263());
            nbt.method_10569("TransmitterY", this.linkedTransmitter.method_10264());
            nbt.method_10569("TransmitterZ", this.linkedTransmitter.method_10260());
        }
    }
}
