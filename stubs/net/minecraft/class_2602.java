// Stand-in for Minecraft 1.21.1's ClientPlayPacketListener (net.minecraft.network.listener.ClientPlayPacketListener).
package net.minecraft;

public interface class_2602 {
}
