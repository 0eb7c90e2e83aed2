// Stand-in for Minecraft 1.21.1's SpriteProvider (net.minecraft.client.particle.SpriteProvider): the sprites of one particle type, picked by age or at random.
package net.minecraft;

public interface class_4002 {
    /** The sprite for a particle of this age out of maxAge. */
    class_1058 getSprite(int age, int maxAge);

    /** A sprite chosen with the random source. */
    class_1058 getSprite(class_5819 random);
}
