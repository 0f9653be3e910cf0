// Stand-in for Minecraft: built straight into the registries.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public final class RegistrySetBuilder {
    private final List<Runnable> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(() -> bootstrap.run(new BootstrapContext<>(BuiltInRegistries.registry(key))));
        return this;
    }
    /**
     * Minecraft's build returns a lookup provider; this returns nothing.
     */
    public void build() { entries.forEach(Runnable::run); }
    public interface RegistryBootstrap<T> { void run(BootstrapContext<T> context); }
}
