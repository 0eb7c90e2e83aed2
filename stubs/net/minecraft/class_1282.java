// Stand-in for Minecraft 1.21.1's DamageSource (net.minecraft.entity.damage.DamageSource): a damage
// type with the entity that caused it (the entity that dealt it is not kept).
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public class_6880<class_8110> getType() {
        return type;
    }

    public class_1297 getAttacker() {
        return attacker;
    }
}
