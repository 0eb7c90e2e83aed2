// Stand-in for Minecraft 1.21.1's ClientWorld (net.minecraft.client.world.ClientWorld): a client-side world (isClient true) that particles live in; it runs no block logic of its own.
package net.minecraft;

public class class_638 extends class_1937 {
    /** An empty client overworld. */
    public class_638() {
        super(true, class_2960.method_60656("overworld"));
    }
}
