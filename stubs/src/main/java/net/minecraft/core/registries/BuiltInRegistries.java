// Stand-in for Minecraft: the server's data registries too.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    public static final Registry<Block> BLOCK = registry(Registries.BLOCK);
    public static final Registry<Item> ITEM = registry(Registries.ITEM);
    public static final Registry<Attribute> ATTRIBUTE = registry(Registries.ATTRIBUTE);
    public static final HolderLookup.Provider ACCESS = new HolderLookup.Provider() {
        @SuppressWarnings("unchecked")
        public <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            // A missing registry throws NullPointerException here, whereas Minecraft's
            // lookupOrThrow throws IllegalStateException.
            return (HolderGetter<T>) Objects.requireNonNull(REGISTRIES.get(key), () -> "No registry " + key.location());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>(key)); }
    public static List<Registry<?>> registries() { return List.copyOf(REGISTRIES.values()); }
}
