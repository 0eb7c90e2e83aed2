// Stand-in for Minecraft 1.21.1's DamageSource (net.minecraft.entity.damage.DamageSource): a damage
// type with the entity that dealt it and the one that caused it.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_6880<class_8110> getType() {
        return type;
    }

    public class_1297 getSource() {
        return source;
    }

    public class_1297 getAttacker() {
        return attacker;
    }
}
