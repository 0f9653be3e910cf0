// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> id);
    Optional<HolderSet.Named<T>> get(TagKey<T> id);

    default Holder.Reference<T> getOrThrow(ResourceKey<T> id) { return get(id).orElseThrow(() -> new IllegalStateException("Missing element " + id)); }
    default HolderSet.Named<T> getOrThrow(TagKey<T> id) { return get(id).orElseThrow(() -> new IllegalStateException("Missing tag " + id)); }
}
