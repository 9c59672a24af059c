// Stand-in for the host (Minecraft 1.21.1): a sound by id; there is no sound engine, so none is heard.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
