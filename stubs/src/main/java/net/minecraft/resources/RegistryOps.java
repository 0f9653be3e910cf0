// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;
import net.minecraft.core.HolderLookup;

public record RegistryOps<T>(HolderLookup.Provider lookupProvider) implements DynamicOps<T> {
    /**
     * Ignores format; Minecraft wraps it.
     */
    public static <T> RegistryOps<T> create(DynamicOps<T> format, HolderLookup.Provider registries) { return new RegistryOps<>(registries); }
}
