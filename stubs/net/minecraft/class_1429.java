// Stand-in for Minecraft 1.21.1's AnimalEntity (net.minecraft.entity.passive.AnimalEntity, with
// PassiveEntity's breeding age): an animal that eats the items it is made with and falls in love.
package net.minecraft;

import java.util.Set;

public class class_1429 extends class_1308 {
    private final Set<class_1792> breedingItems;
    private int breedingAge;
    private int loveTicks;

    public class_1429(class_1299<? extends class_1429> type, class_1937 world, class_1792... breedingItems) {
        super(type, world);
        this.breedingItems = Set.of(breedingItems);
    }

    public boolean method_6481(class_1799 stack) {
        return breedingItems.contains(stack.method_7909());
    }

    public int method_5618() {
        return breedingAge;
    }

    public void setBreedingAge(int age) {
        this.breedingAge = age;
    }

    @Override
    public boolean method_6109() {
        return breedingAge < 0;
    }

    public boolean method_6479() {
        return loveTicks > 0;
    }

    public void method_6480(class_1657 player) {
        loveTicks = 600;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // The age stays put here; the game moves it one step toward 0 each tick.
        if (loveTicks > 0) loveTicks--;
    }
}
