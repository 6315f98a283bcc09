// Stand-in for Minecraft's Util (written for this project).
package net.minecraft.util;

public final class Util {
    private Util() {}

    public static long getMillis() {
        return System.nanoTime() / 1_000_000L;
    }
}
