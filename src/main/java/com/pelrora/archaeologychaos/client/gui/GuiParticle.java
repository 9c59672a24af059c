package com.pelrora.archaeologychaos.client.gui;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;

public class GuiParticle {
    private float x, y;
    private float vx, vy;
    private final float u, v;
    private final int size;
    private final ResourceLocation texture;
    private int age = 0;
    private final int maxAge;

    public GuiParticle(float startX, float startY, ResourceLocation texture, Random random) {
        this.x = startX;
        this.y = startY;
        this.texture = texture;

        // Randomize velocity for flying effect
        this.vx = (random.nextFloat() - 0.5f) * 2.5f;
        this.vy = -1.0f - random.nextFloat() * 2.0f;

        // Size of the particle slice (from 16x16 texture)
        this.size = 2 + random.nextInt(2); // 2x2 or 3x3 particle bits
        // Bounding by 16 - size keeps the slice inside a 16-pixel texture. With size 3, u is 0 to
        // 12.
        this.u = random.nextInt(16 - size);
        this.v = random.nextInt(16 - size);

        this.maxAge = 12 + random.nextInt(8); // Particle lives for 12 to 19 updates
    }

    public boolean update() {
        x += vx;
        y += vy;

        // Simple gravity pull downwards
        vy += 0.35f;

        // Air resistance or horizontal friction
        vx *= 0.92f;

        age++;
        // True means the particle has expired and should be removed.
        return age >= maxAge;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public float getU() { return u; }
    public float getV() { return v; }
    public int getSize() { return size; }
    public ResourceLocation getTexture() { return texture; }
}
