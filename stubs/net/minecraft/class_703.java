// Stand-in for Minecraft 1.21.1's Particle (net.minecraft.client.particle.Particle): a client particle with a position, velocity, colour, age and lifetime; tick() moves and ages it. Nothing is drawn.
package net.minecraft;

public abstract class class_703 {
    /** world */
    protected final class_638 field_3851;
    /** prevPosX, prevPosY, prevPosZ */
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    /** x, y, z */
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    /** velocityX, velocityY, velocityZ */
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    /** random */
    protected final class_5819 field_3840 = class_5819.create();
    /** age */
    protected int field_3866;
    /** maxAge */
    protected int field_3847;
    /** gravityStrength */
    protected float field_3844;
    /** red, green, blue, alpha */
    protected float field_3861 = 1.0f;
    protected float field_3842 = 1.0f;
    protected float field_3859 = 1.0f;
    protected float field_3841 = 1.0f;
    /** velocityMultiplier: the share of velocity kept each tick. */
    protected float velocityMultiplier = 0.98f;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
        // A lifetime of 4 to 40 ticks, shorter ones more likely, as in the game.
        this.field_3847 = (int) (4.0f / (field_3840.method_43057() * 0.9f + 0.1f));
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        // The velocity is kept as given; the game's Particle constructor randomises it and adds a
        // small upward push.
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    /** tick: remembers the position, ages (dying past maxAge), falls by gravity and moves by velocity. */
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }
        this.field_3869 -= 0.04 * this.field_3844;
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        this.field_3852 *= velocityMultiplier;
        this.field_3869 *= velocityMultiplier;
        this.field_3850 *= velocityMultiplier;
    }

    /** move(dx, dy, dz): shifts the particle by the offset; nothing collides in the stand-in. */
    public void method_3069(double dx, double dy, double dz) {
        this.field_3874 += dx;
        this.field_3854 += dy;
        this.field_3871 += dz;
    }

    /** buildGeometry(vertexConsumer, camera, tickDelta) */
    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    /** getType: the texture sheet the particle is drawn with. */
    public abstract class_3999 method_18122();

    /** getBrightness: packed light at the particle's block. */
    public int method_3068(float tickDelta) {
        class_2338 pos = new class_2338((int) Math.floor(field_3874), (int) Math.floor(field_3854), (int) Math.floor(field_3871));
        return class_761.method_23794(field_3851, pos);
    }

    /** setAlpha */
    protected void method_3083(float alpha) {
        this.field_3841 = alpha;
    }

    /** markDead */
    public void method_3085() {
        this.dead = true;
    }

    /** isAlive */
    public boolean method_3086() {
        return !dead;
    }

    // Not part of the game's API: read-outs for tests.

    public double getX() {
        return field_3874;
    }

    public double getY() {
        return field_3854;
    }

    public double getZ() {
        return field_3871;
    }
}
