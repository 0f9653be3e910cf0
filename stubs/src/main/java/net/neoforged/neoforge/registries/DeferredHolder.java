// Stand-in for NeoForge: it stands for the item of its id.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T>, ItemLike {
    private final ResourceKey<R> key;

    public DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public ResourceKey<R> getKey() { return key; }
    @SuppressWarnings("unchecked")
    public T get() { return (T) Objects.requireNonNull(BuiltInRegistries.<R>registry(ResourceKey.createRegistryKey(key.registry())).getValue(key.location()), () -> "Not registered: " + key); }
    public R value() { return get(); }
    /**
     * NeoForge's DeferredHolder is not an ItemLike, but here any holder looks up the item with its
     * id, whatever its registry.
     */
    public Item asItem() { return BuiltInRegistries.ITEM.getValue(key.location()); }
}
