// Stand-in for the host (Minecraft 1.21.1): the seeded random of a level.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }
}
