// Stand-in for Minecraft 1.21.1's SpriteBillboardParticle (net.minecraft.client.particle.SpriteBillboardParticle): a billboard particle showing one sprite, picked from a sprite provider.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    /** sprite */
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** setSprite(sprite) */
    protected void method_18141(class_1058 sprite) {
        this.field_17886 = sprite;
    }

    /** setSprite(provider): a sprite chosen at random. */
    public void method_18140(class_4002 spriteProvider) {
        method_18141(spriteProvider.getSprite(field_3840));
    }

    /** setSpriteForAge(provider): the sprite for the current age out of maxAge, while alive. */
    public void method_18142(class_4002 spriteProvider) {
        if (method_3086()) {
            method_18141(spriteProvider.getSprite(field_3866, field_3847));
        }
    }

    @Override
    protected float method_18133() {
        return field_17886.getMinU();
    }

    @Override
    protected float method_18134() {
        return field_17886.getMaxU();
    }

    @Override
    protected float method_18135() {
        return field_17886.getMinV();
    }

    @Override
    protected float method_18136() {
        return field_17886.getMaxV();
    }
}
