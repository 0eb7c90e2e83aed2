package net.quaremex.powered.content.block.other;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.quaremex.powered.content.block.custom.RedstoneLinkBlock;
import net.quaremex.powered.content.block.entity.custom.RedstoneLinkBlockEntity;

/**
 * Routes wireless signals between paired {@link RedstoneLinkBlockEntity}s.
 * A transmitter pushes its power to all registered receivers
 * that share the same dimension and two-item frequency.
 *
 * State is kept in memory only.
 */
public class RedstoneLinkRegistry {

	// freqKey -> set of block positions
	private static final Map<String, Set<class_2338>> receivers = new HashMap<>();
	/**
	 * Same layout as receivers; a position appears in at most one set across both maps after
	 * register.
	 */
	private static final Map<String, Set<class_2338>> senders = new HashMap<>();

	/**
	 * Key built from dimension and both item types, e.g. "dim|itemA|empty"; item count and other
	 * stack data are ignored, and swapping the two items gives a different key.
	 */
	private static String key(class_1937 world, class_1799 f1, class_1799 f2) {
		String dim = world.method_27983().method_29177().toString();
		String i1 = f1.method_7960() ? "empty" : f1.method_7909().toString();
		String i2 = f2.method_7960() ? "empty" : f2.method_7909().toString();
		return dim + "|" + i1 + "|" + i2;
	}

	/**
	 * Registers the block entity as sender or receiver on its frequency,
	 * replacing any earlier entry for the same position.
	 */
	public static void register(class_1937 world, class_2338 pos, RedstoneLinkBlockEntity be) {
		// Clearing the old entry first lets a link move between role or frequency without staying
		// in its old set.
		unregister(pos);
		String k = key(world, be.getFreq1(), be.getFreq2());
		if (be.isSending()) {
			// Positions are stored as immutable copies, since a mutable position used as a key
			// could change after insertion and be lost in the set.
			senders.computeIfAbsent(k, x -> new HashSet<>()).add(pos.method_10062());

		}
		else {
			receivers.computeIfAbsent(k, x -> new HashSet<>()).add(pos.method_10062());

		}
	}

	/**
	 * When a link joins a frequency, immediately sync power: a receiver pulls from
	 * the first active sender, a sender pushes its power to all receivers.
	 */
	public static void syncPowerOnJoin(class_1937 world, class_2338 pos, RedstoneLinkBlockEntity be) {
		String k = key(world, be.getFreq1(), be.getFreq2());
		if (!be.isSending()) {
			// Receiver joining -- pull power from the sender.
			Set<class_2338> senderSet = senders.get(k);
			if (senderSet == null) return;
			// Iterates over a copy so the set can change during the world calls without a
			// ConcurrentModificationException.
			for (class_2338 sp : new HashSet<>(senderSet)) {
				class_2586 sbe = world.method_8321(sp);
				// Only the first sending entry in hash-set order is used, so with several senders
				// it is not defined which one wins.
				if (sbe instanceof RedstoneLinkBlockEntity sender && sender.isSending()) {
					int power = sender.getPowerLevel();
					be.setPowerLevel(power);
					RedstoneLinkBlock.updatePowerState(world, pos, power);
					world.method_8408(pos, world.method_8320(pos).method_26204());
					return;
				}
			}
		}
		else {
			// Sender joining -- push existing power to all receivers.
			Set<class_2338> targets = receivers.get(k);
			if (targets == null) return;
			int power = be.getPowerLevel();
			for (class_2338 rp : new HashSet<>(targets)) {
				class_2586 rbe = world.method_8321(rp);
				if (rbe instanceof RedstoneLinkBlockEntity receiver) {
					receiver.setPowerLevel(power);
					RedstoneLinkBlock.updatePowerState(world, rp, power);
					class_2680 rState = world.method_8320(rp);
					RedstoneLinkBlock.updateAttachedNeighbors(world, rp, rState);
				}
				else {
					// Safe to remove while iterating because the loop runs over a copy.
					targets.remove(rp);
				}
			}
		}
	}

	/**
	 * Removes the position from every frequency.
	 */
	public static void unregister(class_2338 pos) {
		// Must match the immutable form stored by register, or the remove finds nothing.
		class_2338 immutable = pos.method_10062();
		// Scans every frequency, because the old key cannot be rebuilt once the items have
		// changed.
		senders.values().forEach(set -> set.remove(immutable));
		receivers.values().forEach(set -> set.remove(immutable));
	}

	/**
	 * Immediately clear power from all receivers linked to this sender's frequency.
	 */
	public static void clearPower(class_1937 world, RedstoneLinkBlockEntity sender) {
		// The key comes from the sender's current items, so it must be called before those items
		// change or the receivers on the old frequency keep their power.
		String k = key(world, sender.getFreq1(), sender.getFreq2());
		Set<class_2338> targets = receivers.get(k);
		if (targets == null) return;
		for (class_2338 rp : new HashSet<>(targets)) {
			class_2586 rbe = world.method_8321(rp);
			if (rbe instanceof RedstoneLinkBlockEntity receiver) {
				receiver.setPowerLevel(0);
				RedstoneLinkBlock.updatePowerState(world, rp, 0);
				class_2680 rState = world.method_8320(rp);
				RedstoneLinkBlock.updateAttachedNeighbors(world, rp, rState);
			}
			else {
				targets.remove(rp); // stale entry
			}
		}
	}

	/**
	 * Pushes the given power value to every registered receiver with the same frequency.
	 */
	public static void pushPower(class_1937 world, class_2338 senderPos, RedstoneLinkBlockEntity sender, int power) {
		String k = key(world, sender.getFreq1(), sender.getFreq2());
		Set<class_2338> targets = receivers.get(k);
		if (targets == null) return;
		for (class_2338 rp : new HashSet<>(targets)) {
			// Skips the sender's own position in case it is also listed as a receiver.
			if (rp.equals(senderPos)) continue; // dont self-trigger
			class_2586 rbe = world.method_8321(rp);
			if (rbe instanceof RedstoneLinkBlockEntity receiver) {
				receiver.setPowerLevel(power);
				RedstoneLinkBlock.updatePowerState(world, rp, power);
				class_2680 rState = world.method_8320(rp);
				RedstoneLinkBlock.updateAttachedNeighbors(world, rp, rState);
			}
			else {
				// stale entry
				targets.remove(rp);
			}
		}
	}

	/**
	 * Returns the power level of the first active sender on the receiver's
	 * frequency, or 0 if there is none.
	 */
	public static int querySenderPower(class_1937 world, RedstoneLinkBlockEntity receiver) {
		String k = key(world, receiver.getFreq1(), receiver.getFreq2());
		Set<class_2338> senderSet = senders.get(k);
		if (senderSet == null) return 0;
		// Entries that are no longer senders are skipped but not pruned here; with no active
		// sender the result is 0.
		for (class_2338 sp : new HashSet<>(senderSet)) {
			class_2586 sbe = world.method_8321(sp);
			if (sbe instanceof RedstoneLinkBlockEntity sender && sender.isSending()) {
				return sender.getPowerLevel();
			}
		}
		return 0;
	}
}
