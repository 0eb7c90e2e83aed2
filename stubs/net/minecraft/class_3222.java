// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name) {
        super(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
    }
}
