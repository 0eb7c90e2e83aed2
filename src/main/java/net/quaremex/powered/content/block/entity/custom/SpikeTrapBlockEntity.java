/*
 * Holds a nullable owner UUID and owner name for a block and persists them in NBT. Each key is
 * written only when its value is non-null, and on load a missing key becomes null.
 */
package net.quaremex.powered.content.block.entity.custom;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.quaremex.powered.content.block.entity.ModBlockEntityTypes;

import org.jetbrains.annotations.Nullable;

public class SpikeTrapBlockEntity extends class_2586 {

    private static final String KEY_OWNER_UUID = "OwnerUUID";
    private static final String KEY_OWNER_NAME = "OwnerName";

    /**
     * Only the UUID has a getter and setter; the name changes only through method_11014.
     */
    @Nullable
    private UUID ownerUuid;
    @Nullable
    private String ownerName;

    public SpikeTrapBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.SPIKE_TRAP, pos, state);
    }

    @Nullable
    public UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    public void setOwnerUuid(@Nullable UUID uuid) {
        this.ownerUuid = uuid;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        if (this.ownerUuid != null) {
            nbt.method_25927(KEY_OWNER_UUID, this.ownerUuid);
        }
        if (this.ownerName != null) {
            nbt.method_10582(KEY_OWNER_NAME, this.ownerName);
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        this.ownerUuid = nbt.method_25928(KEY_OWNER_UUID) ? nbt.method_25926(KEY_OWNER_UUID) : null;
        this.ownerName = nbt.method_10545(KEY_OWNER_NAME) ? nbt.method_10558(KEY_OWNER_NAME) : null;
    }
}
