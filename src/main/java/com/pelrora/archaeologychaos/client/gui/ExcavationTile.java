/*
 * Models one diggable grid tile. Its type and hit points are rolled at creation, and hit removes a
 * point and starts a decaying horizontal wobble. updateShake, called once per update, advances
 * that wobble and counts down the gap before another hit can land.
 */
package com.pelrora.archaeologychaos.client.gui;

import java.util.Random;

public class ExcavationTile {
    private final TileType type;
    private int hp;
    private boolean cleared;
    private float offsetX;
    private float offsetY;

    private float wobbleIntensity;
    private float wobblePhase;
    private int hitCooldown = 0;

    public ExcavationTile(Random random) {
        float roll = random.nextFloat();
        // Rolls split 12% HARD_1, 10% HARD_2 and 78% BASE, and BASE takes 2 or 3 hits.
        if (roll < 0.12f) {
            this.type = TileType.HARD_1;
            this.hp = 3;
        } else if (roll < 0.22f) {
            this.type = TileType.HARD_2;
            this.hp = 3;
        } else {
            this.type = TileType.BASE;

            this.hp = 2 + random.nextInt(2);
        }
        this.cleared = false;
        this.offsetX = 0f;
        this.offsetY = 0f;
        this.wobbleIntensity = 0f;
        this.wobblePhase = 0f;
    }

    public boolean hit(Random random) {
        // Returns true only for the hit that clears the tile; hits during the cooldown change
        // nothing.
        if (cleared || hitCooldown > 0) return false;

        hp--;
        hitCooldown = 3; // 3 updates of cooldown between consecutive hits
        wobbleIntensity = (random.nextBoolean() ? 1.0f : -1.0f) * (2.2f + random.nextFloat() * 1.2f); // Fixed gentle intensity (2.2 to 3.4 pixels)
        wobblePhase = 0f;

        if (hp <= 0) {
            cleared = true;
            return true; // Tile destroyed
        }
        return false; // Tile hit but not destroyed
    }

    public void updateShake() {
        if (hitCooldown > 0) {
            hitCooldown--;
        }

        if (Math.abs(wobbleIntensity) > 0.05f) {
            wobblePhase += 0.75f; // Controls the wobble frequency (fixed speed)
            offsetX = (float) Math.sin(wobblePhase) * wobbleIntensity;
            // From a start of 3.4, the wobble falls below 0.05 after 16 updates; from 2.2, it does
            // so after 14.
            wobbleIntensity *= 0.76f; // Quick decay factor
        } else {
            offsetX = 0f;
            wobbleIntensity = 0f;
        }
        // Each update overwrites any value set through setOffsetY.
        offsetY = 0f;
    }

    public TileType getType() {
        return type;
    }

    public boolean isCleared() {
        return cleared;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
