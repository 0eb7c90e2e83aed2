package net.quaremex.powered.content.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3749;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.quaremex.powered.Powered;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;
import net.quaremex.powered.content.block.entity.custom.ExperienceLanternBlockEntity;
import net.quaremex.powered.content.particle.ModParticles;
import net.quaremex.powered.content.sound.ModSounds;
import net.quaremex.powered.mixin.ExperienceOrbEntityAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * ExperienceLanternBlock
 * ---------------------------
 * A magical lantern that:
 *
 * - Absorbs XP orbs within range until it reaches a configured cap.
 * - Releases its stored XP as orbs when right-clicked.
 * - Emits custom glow particles when full.
 * - Supports hanging/standing placement.
 */

public class ExperienceLanternBlock extends class_3749 implements class_2343 {
    /**
     * CODEC builds instances through the settings constructor, so that constructor's signature
     * must stay as it is.
     */
    public static final MapCodec<class_3749> CODEC = method_54094(ExperienceLanternBlock::new);

    /** Fill level 0-15 derived from the stored XP. */
    public static final class_2758 FILL = class_2758.method_11867("fill", 0, 15);

    /** Maximum amount of XP this lantern can store, sourced from config. */
    public static int getMaxXp() {
        // This is read on every call rather than cached, so a config change affects the cap, the
        // fill scale and the attraction cutoff at once.
        return Powered.CONFIG.miscOptions.experienceLanternMaxExperience();
    }

    /** Maximum distance at which XP orbs are pulled toward the lantern. */
    private static final double ATTRACT_RADIUS = 8.5;

    /** Cooldown ticks after releasing XP before new orbs may be absorbed again. */
    public static final int RELEASE_COOLDOWN = 40;

    public ExperienceLanternBlock(class_4970.class_2251 settings) {
        super(settings);
        // A newly created lantern starts with FILL 0, matching an empty block entity.
        method_9590(method_9564().method_11657(FILL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(FILL);
    }

    // -------------------------------------------------------------------------
    // BLOCK ENTITY
    // -------------------------------------------------------------------------

    /**
     * Syncs the fill level with the XP held by the block entity once placed.
     **/
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 itemStack) {
        var be = world.method_8321(pos);
        if (be instanceof ExperienceLanternBlockEntity lantern) {
            updateFillState(world, pos, state, lantern.getStoredXp());
            super.method_9567(world, pos, state, placer, itemStack);
        }
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ExperienceLanternBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(
            class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned on the client, so absorption, cooldown and FX only ever run on the
        // server.
        if (world.field_9236) return null;
        return checkType(type, ModBlockEntityTypes.EXPERIENCE_LANTERN,
                (tickWorld, tickPos, tickState, tickEntity) ->
                        ExperienceLanternBlockEntity.tick(tickWorld, tickPos, tickState,
                                (ExperienceLanternBlockEntity) tickEntity)
        );
    }

    /** Utility for matching BE type to expected ticker type. */
    protected static <E extends class_2586, A extends class_2586> class_5558<A> checkType(
            class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        //noinspection unchecked
        return expectedType == givenType ? (class_5558<A>) (class_5558<?>) ticker : null;
    }

    // -------------------------------------------------------------------------
    // INTERACTION
    // -------------------------------------------------------------------------

    /**
     * On right-click:
     *
     * Sneaking with an empty hand: moves the player's XP into the lantern, up to the cap.
     * Glass bottle: takes up to 11 XP from the lantern and hands out a bottle o' enchanting.
     * Bottle o' enchanting: stores up to 11 XP and hands back a glass bottle.
     * Otherwise: releases all stored XP as orbs and starts the release cooldown.
     */
    @Override
    protected class_1269 method_55766(
            class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_3965 hit) {

        // Everything below changes XP and inventories, so it runs only on the server.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        var be = world.method_8321(pos);
        if (!(be instanceof ExperienceLanternBlockEntity lantern)) {
            return class_1269.field_5811;
        }

        class_1799 held = player.method_5998(player.method_6058());
        int stored = lantern.getStoredXp();
        int max = getMaxXp();

        boolean isGlassBottle = held.method_31574(class_1802.field_8469);
        boolean isXpBottle = held.method_31574(class_1802.field_8287);

        // ---------------------------------------------------------------------
        // PLAYER DONATES XP (sneak + empty hand)
        // ---------------------------------------------------------------------
        if (player.method_5715() && held.method_7960()) {
            // This is the room left before the cap. It is zero or negative when the lantern is
            // full, and then nothing moves.
            int canStore = max - stored;

            if (canStore <= 0) {
                return class_1269.field_5812;
            }

            // This cast relies on the client-side return above: this code is reached only on the
            // server.
            class_3222 serverPlayer = (class_3222) player;

            // The total counter still holds XP spent on enchanting or an anvil, so the XP held is
            // summed from the levels and the progress into the next one.
            int playerXp = (int) (serverPlayer.field_7510 * serverPlayer.method_7349());
            for (int level = 0; level < serverPlayer.field_7520; level++) {
                playerXp += level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
            }
            if (playerXp <= 0) {
                return class_1269.field_5812;
            }

            // The transfer never exceeds the room left. For example, with 300 stored, a cap of
            // 1000 and a player holding 900, 700 moves.
            int transfer = Math.min(playerXp, canStore);

            // Drain player's levels + partial XP progression
            serverPlayer.method_7255(-transfer);

            lantern.setStoredXp(stored + transfer);
            playXpSound(world, pos, ModSounds.TAKE_XP, 1.0f);
            updateFillState(world, pos, state, lantern.getStoredXp());

            return class_1269.field_21466;
        }

        // ---------------------------------------------------------------------
        // PLAYER CONVERTS TO XP BOTTLE
        // ---------------------------------------------------------------------
        if (isGlassBottle && stored > 0) {
            // One bottle draws at most 11 XP. With 5 stored, 5 is taken.
            int amount = Math.min(stored, 11);

            lantern.setStoredXp(stored - amount);
            playXpSound(world, pos, ModSounds.GIVE_XP, 1.0f);

            // The glass bottle is used up before the new bottle is added. If the inventory can't
            // take it, it is dropped at the player.
            held.method_7934(1);

            class_1799 xpBottle = new class_1799(class_1802.field_8287);
            if (!player.method_31548().method_7394(xpBottle)) {
                player.method_7328(xpBottle, false);
            }

            updateFillState(world, pos, state, lantern.getStoredXp());
            return class_1269.field_21466;

        }

        // ---------------------------------------------------------------------
        // PLAYER CONVERTS TO GLASS BOTTLE
        // ---------------------------------------------------------------------
        if (isXpBottle && stored < max) {
            // This stores at most 11 XP per bottle, capped by the room left. For example, with 995
            // of 1000 stored, only 5 is added.
            int amount = Math.min(11, max - stored);
            if (amount <= 0) return class_1269.field_5812;

            lantern.setStoredXp(stored + amount);
            playXpSound(world, pos, ModSounds.TAKE_XP, 1.0f);

            held.method_7934(1);

            class_1799 glass = new class_1799(class_1802.field_8469);
            if (!player.method_31548().method_7394(glass)) {
                player.method_7328(glass, false);
            }

            updateFillState(world, pos, state, lantern.getStoredXp());
            return class_1269.field_21466;
        }

        // ---------------------------------------------------------------------
        // LANTERN GIVES XP BACK (any other interaction)
        // ---------------------------------------------------------------------
        if (stored <= 0) {
            return class_1269.field_5812;
        }

        playXpSound(world, pos, ModSounds.GIVE_XP, 1.0f);

        // releaseXp must get the old stored amount before the store is zeroed. The cooldown then
        // stops the lantern from pulling the new orbs straight back in.
        releaseXp(world, pos, stored);
        lantern.setStoredXp(0);
        lantern.setCooldown(RELEASE_COOLDOWN);
        updateFillState(world, pos, state, 0);

        return class_1269.field_21466;
    }

    /** Spawns vanilla XP orbs in random directions. */
    private static void releaseXp(class_1937 world, class_2338 pos, int totalXp) {
        class_243 center = class_243.method_24953(pos);
        class_5819 rng = world.method_8409();
        int remaining = totalXp;

        while (remaining > 0) {
            // The total is split into several orbs. Each value is at most what remains, so the
            // loop ends with exactly totalXp handed out.
            int orbValue = Math.min(remaining, class_1303.method_5918(remaining));
            remaining -= orbValue;

            // Horizontal speed lies within -0.25 to 0.25 and upward speed within 0.2 to 0.5, so
            // orbs pop up and scatter.
            double vx = (rng.method_43058() - 0.5) * 0.5;
            double vy = 0.2 + rng.method_43058() * 0.3;
            double vz = (rng.method_43058() - 0.5) * 0.5;

            // Orbs spawn half a block above the block centre.
            var orb = new class_1303(world,
                    center.field_1352, center.field_1351 + 0.5, center.field_1350, orbValue);
            orb.method_18800(vx, vy, vz);
            world.method_8649(orb);
        }
    }

    // -------------------------------------------------------------------------
    // GLOW PARTICLES
    // -------------------------------------------------------------------------

    private static class_243 getParticlePos(class_2338 pos, class_2680 state) {
        // The particle height depends on the lantern being hanging: 0.3 when hanging, 0.25 when
        // standing.
        if (state.method_11654(field_16545)) {
            // Hanging lantern; the chamber sits slightly higher.
            return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.3, pos.method_10260() + 0.5);
        }
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5);
    }


    /** Server tick logic (FX + XP attraction + fill-state sync). */
    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state,
                                  ExperienceLanternBlockEntity lantern) {

        // Respect cooldown after releasing XP
        if (lantern.getCooldown() > 0) {
            // While cooling down, the whole tick is skipped: no ambient sound, no glow and no
            // attraction. With RELEASE_COOLDOWN this lasts 40 ticks.
            lantern.decrementCooldown();
            return;
        }

        int stored = lantern.getStoredXp();

        // Each tick has a 1 in 180 chance of playing the ambient sound while anything is stored.
        if (stored > 0 && world.field_9229.method_43048(180) == 0) {
            playXpSound(world, pos, ModSounds.EXPERIENCE_LANTERN_AMBIENT, 0.35f);
        }

        if (world instanceof class_3218 serverWorld) {
            // When full, emit a glow particle every 15 ticks.
            if (stored >= getMaxXp() && world.method_8510() % 15 == 0) {
                emitGlow(serverWorld, pos, state);
            }
        }

        // If full, no need to process attraction logic.
        if (stored >= getMaxXp()) return;

        // The pull target sits at a different height for hanging and standing lanterns, so orbs
        // aim at the chamber.
        class_243 attractTarget = state.method_11654(field_16545)
                ? new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.22, pos.method_10260() + 0.5)
                : new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.68, pos.method_10260() + 0.5);

        // The box is 17 blocks wide, a half-extent of 8.5 that matches ATTRACT_RADIUS. Orbs in its
        // corners are farther away and are dropped by the distance check below.
        class_238 searchBox = class_238.method_30048(class_243.method_24953(pos), 17.0, 17.0, 17.0);

        // Closed lantern area (chamber).
        class_238 absorbBox = new class_238(pos).method_1014(0.1);

        // The filter accepts every orb in the box. Fullness is checked per orb inside the loop.
        List<class_1303> orbs =
                world.method_8390(
                        class_1303.class,
                        searchBox,
                        e -> true
                );

        for (class_1303 orb : orbs) {

            // -------------------------------------------------------------
            // ABSORPTION
            // -------------------------------------------------------------
            if (orb.method_5829().method_994(absorbBox)) {
                // This is taken from the running stored value, so several orbs absorbed in one
                // tick never push the total past the cap.
                int canAbsorb = getMaxXp() - stored;
                // A merged orb stands for several orbs of its value, all taken in together.
                int orbXp = orb.method_5919() * ((ExperienceOrbEntityAccessor) orb).getPickingCount();
                int absorb = Math.min(orbXp, canAbsorb);

                stored += absorb;
                lantern.setStoredXp(stored);
                playXpSound(world, pos, ModSounds.TAKE_XP, 0.25f);

                // Replace orb with a smaller remainder if needed.
                if (orbXp <= absorb) {
                    orb.method_31472();
                } else {
                    int leftover = orbXp - absorb;
                    // The remaining value is respawned as a new orb where the old one was.
                    orb.method_31472();
                    var remainder = new class_1303(world,
                            orb.method_23317(), orb.method_23318(), orb.method_23321(), leftover);
                    world.method_8649(remainder);
                }

                updateFillState(world, pos, state, stored);

                // Once full, the rest of the list is left alone, neither absorbed nor steered.
                if (stored >= getMaxXp()) break;
                continue;
            }

            // -------------------------------------------------------------
            // ATTRACTION (steering toward lantern)
            // -------------------------------------------------------------
            class_243 toLantern = attractTarget.method_1020(orb.method_19538());
            double dist = toLantern.method_1033();


            // Orbs out of range are not steered. Nearly coincident orbs are skipped so that
            // normalizing a zero vector is avoided.
            if (dist > ATTRACT_RADIUS || dist < 0.001) continue;

            class_243 direction = toLantern.method_1029();
            // The pull falls off with the square of the distance and is capped at distance 0.5. At
            // distance 2 it is 0.3/4 = 0.075, and at 0.5 or closer it is 1.2.
            double strength = 0.3 / Math.max(dist * dist, 0.25);

            class_243 velocity = orb.method_18798().method_1019(direction.method_1021(strength));
            // Damping by 0.94 each tick keeps orbs from orbiting or overshooting the lantern.
            velocity = velocity.method_1021(0.94);

            double maxSpeed = 0.4;
            // The squared lengths are compared, which avoids a square root. Speed is clamped to
            // 0.4 per tick.
            if (velocity.method_1027() > maxSpeed * maxSpeed) {
                velocity = velocity.method_1029().method_1021(maxSpeed);
            }

            orb.method_18799(velocity);
            orb.field_6037 = true;
        }
    }

    // -------------------------------------------------------------------------
    // BLOCK STATE & REDSTONE BEHAVIOR
    // -------------------------------------------------------------------------

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos,
                            class_2680 newState, boolean moved) {
        // A state change that keeps this block, such as a FILL update, must not release XP. Only
        // replacing the block does.
        if (state.method_26204() == newState.method_26204()) {
            super.method_9536(state, world, pos, newState, moved);
            return;
        }

        var be = world.method_8321(pos);
        if (be instanceof ExperienceLanternBlockEntity lantern) {
            int stored = lantern.getStoredXp();
            // Orbs are spawned only on the server. Removing a lantern this way does not clear its
            // stored count, because the block entity goes with the block.
            if (stored > 0 && !world.field_9236) {
                playXpSound(world, pos, ModSounds.GIVE_XP, 1.0f);
                releaseXp(world, pos, stored);
            }
        }

        super.method_9536(state, world, pos, newState, moved);
    }

    /** Updates fill-level state 0-15 based on stored XP. */
    private static void updateFillState(class_1937 world, class_2338 pos, class_2680 state, int storedXp) {
        // Fill is stored divided by the cap, times 15, rounded. For example, 500 of 1000 gives
        // 7.5, which rounds to 8. The clamp keeps overfull stores at 15.
        int fill = (int) Math.round((double) storedXp / getMaxXp() * 15.0);
        fill = Math.clamp(fill, 0, 15);

        // The block state is written only when the level actually changes, which avoids a block
        // update on every absorbed orb.
        if (state.method_11654(FILL) != fill) {
            world.method_8652(pos, state.method_11657(FILL, fill), 3);
        }
    }

    /**
     * Emits the custom glow particle when full,
     * at a small random offset around the particle position.
     */
    private static void emitGlow(class_3218 world, class_2338 pos, class_2680 state) {
        class_243 center = getParticlePos(pos, state);
        double radius = 0.015;

        // Each offset lies within ±0.0075, so the glow stays almost exactly at the chamber
        // position.
        double ox = (world.field_9229.method_43058() - 0.5) * radius;
        double oy = (world.field_9229.method_43058() - 0.5) * radius;
        double oz = (world.field_9229.method_43058() - 0.5) * radius;

        world.method_14199(
                ModParticles.EXPERIENCE_GLOW,
                center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz,
                1,
                0.0, 0.0, 0.0,
                0.0
        );
    }


    /** Random pitch factor (0.92-1.08). */
    private static float randomPitch(class_1937 world) {
        // method_43057 spans 0 to 1 here, which gives a pitch from 0.92 to 1.08.
        return 0.92f + world.field_9229.method_43057() * 0.16f;
    }

    /** Plays an XP sound at the block with a random pitch. */
    private static void playXpSound(class_1937 world, class_2338 pos, class_3414 sound, float volume) {
        world.method_8396(
                null,
                pos,
                sound,
                class_3419.field_15245,
                volume,
                randomPitch(world)
        );
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // The value returned is the FILL level, 0 to 15.
        return state.method_11654(FILL);
    }
}
