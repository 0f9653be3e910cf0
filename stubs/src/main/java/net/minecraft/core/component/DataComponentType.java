// Stand-in for Minecraft: the key of one typed component of a stack.
package net.minecraft.core.component;

public final class DataComponentType<T> {}
