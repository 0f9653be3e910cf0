// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    Stream<Holder<T>> stream();

    /**
     * Ignores the owner, which Minecraft's version keeps.
     */
    static <T> Named<T> emptyNamed(HolderGetter<T> owner, TagKey<T> key) { return new Named<>(key, List.of()); }
    record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
        public Stream<Holder<T>> stream() { return contents.stream(); }
    }
}
