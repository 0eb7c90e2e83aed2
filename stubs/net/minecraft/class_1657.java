// Stand-in for Minecraft 1.21.1's PlayerEntity (net.minecraft.entity.player.PlayerEntity): a profile,
// an inventory, experience, whether it may modify blocks, the direction it faces and the screen it has open.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    public int field_7495;
    private boolean canModifyBlocks = true;
    private class_2350 facing = class_2350.field_11043;
    private class_2350 lookDirection = class_2350.field_11043;
    public class_1703 currentScreenHandler;
    private int nextSyncId;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.getMainHandStack();
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.selectedSlot, stack);
        else super.setStackInHand(hand, stack);
    }

    /** Nothing here puts a player in creative mode. */
    public boolean method_7337() {
        return false;
    }

    public boolean method_7294() {
        return canModifyBlocks;
    }

    public void setCanModifyBlocks(boolean canModifyBlocks) {
        this.canModifyBlocks = canModifyBlocks;
    }

    public void method_7255(int experience) {
        field_7495 = Math.max(0, field_7495 + experience);
    }

    /** Drops a stack in front of the player as an item entity. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, method_23323(0.8), z, stack);
        world.method_8649(item);
        return item;
    }

    public class_2350 getHorizontalFacing() {
        return facing;
    }

    public class_2350 getLookDirection() {
        return lookDirection;
    }

    /** Turns the player: the horizontal facing, and the look direction (up or down when pitched). */
    public void face(class_2350 facing, class_2350 lookDirection) {
        this.facing = facing;
        this.lookDirection = lookDirection;
    }

    /** Opens the factory's screen handler on the server side, as the game does. */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        int syncId = ++nextSyncId % 100;
        class_1703 handler = factory.createMenu(syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        currentScreenHandler = handler;
        return OptionalInt.of(syncId);
    }
}
