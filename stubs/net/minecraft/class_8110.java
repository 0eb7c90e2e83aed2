// Stand-in for Minecraft 1.21.1's DamageType (net.minecraft.entity.damage.DamageType), as read from
// a damage_type data file: only its message id is kept.
package net.minecraft;

public record class_8110(String msgId) {
}
