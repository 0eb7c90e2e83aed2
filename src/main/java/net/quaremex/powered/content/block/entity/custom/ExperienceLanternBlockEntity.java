/*
 * Holds an experience total and a cooldown counter, while ExperienceLanternBlock.serverTick does
 * the per-tick work, and only on the server. Each setter, and each decrement that changes the
 * value, marks the entity dirty. Both values are saved under StoredXp and Cooldown and sent to
 * clients through method_38244.
 */
package net.quaremex.powered.content.block.entity.custom;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.custom.ExperienceLanternBlock;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

import org.jetbrains.annotations.Nullable;

public class ExperienceLanternBlockEntity extends class_2586 {

    private static final String NBT_XP       = "StoredXp";
    private static final String NBT_COOLDOWN = "Cooldown";

    private int storedXp = 0;
    private int cooldown  = 0;

    public ExperienceLanternBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.EXPERIENCE_LANTERN, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state,
                            ExperienceLanternBlockEntity be) {
        // Client worlds return here, so these values change only on the server.
        if (world.field_9236) return;
        ExperienceLanternBlock.serverTick(world, pos, state, be);
    }

    public int getStoredXp() {
        return storedXp;
    }

    public void setStoredXp(int xp) {
        // Clamped to the range 0 to getMaxXp(): with a maximum of 100, 150 stores 100 and -5
        // stores 0.
        this.storedXp = Math.clamp(xp, 0, ExperienceLanternBlock.getMaxXp());
        method_5431();
    }

    public int getCooldown() {
        return cooldown;
    }

    public void setCooldown(int ticks) {
        // Stored as given, with no clamping.
        this.cooldown = ticks;
        method_5431();
    }

    public void decrementCooldown() {
        // Stops at 0, and marks the entity dirty only when the value changes.
        if (cooldown > 0) {
            cooldown--;
            method_5431();
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569(NBT_XP,       storedXp);
        nbt.method_10569(NBT_COOLDOWN, cooldown);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Loaded values are not clamped, and missing keys read as 0.
        storedXp = nbt.method_10550(NBT_XP);
        cooldown  = nbt.method_10550(NBT_COOLDOWN);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
