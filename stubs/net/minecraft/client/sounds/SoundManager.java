// Stand-in for the host (Minecraft 1.21.1): the sound engine; there is none, so nothing is heard.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public void play(SimpleSoundInstance sound) {}
}
