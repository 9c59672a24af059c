// Stand-in for the host (Minecraft 1.21.1): the game's clock.
package net.minecraft;

public class Util {
    public static long getMillis() {
        return System.currentTimeMillis();
    }
}
