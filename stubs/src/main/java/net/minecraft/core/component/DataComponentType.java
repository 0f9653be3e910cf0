/** Stand-in for Minecraft: the key of one typed component of an item stack. */
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
