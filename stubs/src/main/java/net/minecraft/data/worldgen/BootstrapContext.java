// Stand-in for Minecraft.
package net.minecraft.data.worldgen;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public record BootstrapContext<T>(Registry<T> registry) {
    public Holder.Reference<T> register(ResourceKey<T> key, T value) { return registry.register(key.location(), value); }
    public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) { return BuiltInRegistries.ACCESS.lookupOrThrow(key); }
}
