// Stand-in for the host (Minecraft 1.21.1): an entity in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;

    public Entity(Level level) {
        this.level = level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level level() {
        return level;
    }

    /**
     * Does nothing here; Minecraft plays the sound at the entity's position.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {}
}
