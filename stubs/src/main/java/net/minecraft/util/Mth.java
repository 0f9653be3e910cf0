// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    public static int ceil(double value) { return (int) Math.ceil(value); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
