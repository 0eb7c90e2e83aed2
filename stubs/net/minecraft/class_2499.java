// Stand-in for Minecraft 1.21.1's NbtList (net.minecraft.nbt.NbtList).
package net.minecraft;

import java.util.ArrayList;

/**
 * Mixed element types are accepted; Minecraft throws on mismatch.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
}
