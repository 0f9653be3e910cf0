// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public final class Registry<T> implements HolderGetter<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public Holder.Reference<T> register(Identifier id, T value) {
        var holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        if (byId.putIfAbsent(id, holder) != null) throw new IllegalStateException("Duplicate registration " + holder.key());
        byValue.put(value, holder);
        return holder;
    }
    public Optional<Holder.Reference<T>> get(ResourceKey<T> id) { return Optional.ofNullable(byId.get(id.location())); }
    public Optional<HolderSet.Named<T>> get(TagKey<T> id) { return Optional.ofNullable(tags.get(id)); }
    public void bindTag(TagKey<T> tag, List<Holder<T>> values) { tags.put(tag, new HolderSet.Named<>(tag, List.copyOf(values))); }
    public T getValue(Identifier id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    /**
     * Throws for an unregistered value, where Minecraft's Registry.getKey returns null.
     */
    public Identifier getKey(T value) { return wrapAsHolder(value).key().location(); }
    /**
     * Throws for an unregistered value; Minecraft's registry wraps it as a direct holder instead.
     */
    public Holder.Reference<T> wrapAsHolder(T value) { return Objects.requireNonNull(byValue.get(value), () -> "Not in " + key.location() + ": " + value); }
    public Stream<T> stream() { return byId.values().stream().map(Holder::value); }
    public Codec<T> byNameCodec() { return (ops, in) -> Objects.requireNonNull(getValue(Identifier.parse(in.getAsString())), () -> "Unknown " + key.location() + ": " + in); }
    public Codec<Holder<T>> holderByNameCodec() { return (ops, in) -> wrapAsHolder(byNameCodec().decode(ops, in)); }
}
