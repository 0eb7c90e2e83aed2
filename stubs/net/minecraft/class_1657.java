// Stand-in for Minecraft 1.21.1's PlayerEntity (net.minecraft.entity.player.PlayerEntity): a profile,
// an inventory, experience (total, level and progress), whether it may modify blocks, the direction it faces and the screen it has open.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    public int field_7495;
    public int field_7520;
    public float field_7510;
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

    /**
     * addExperience: adds to the total (never below 0) and moves the level and the progress into
     * the next level up or down by the points given.
     */
    public void method_7255(int experience) {
        field_7495 = Math.max(0, field_7495 + experience);
        // Progress is rounded to whole points here; the game keeps it as a fraction.
        int points = Math.round(field_7510 * method_7349()) + experience;
        while (points < 0 && field_7520 > 0) {
            field_7520--;
            points += method_7349();
        }
        points = Math.max(0, points);
        while (points >= method_7349()) {
            points -= method_7349();
            field_7520++;
        }
        field_7510 = (float) points / method_7349();
    }

    /** addExperienceLevels, as enchanting and anvils spend them: the total is left as it was. */
    public void method_7316(int levels) {
        field_7520 += levels;
        if (field_7520 < 0) {
            field_7520 = 0;
            field_7510 = 0;
            field_7495 = 0;
        }
    }

    /** getNextLevelExperience: the points from the current level to the next. */
    public int method_7349() {
        if (field_7520 >= 30) return 112 + (field_7520 - 30) * 9;
        return field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    /** Drops a stack in front of the player as an item entity. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // The item drops at 0.8 of the body height with no velocity; the game drops it at eye
        // level minus 0.3 and throws it.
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
