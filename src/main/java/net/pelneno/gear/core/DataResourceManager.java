package net.pelneno.gear.core;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.resource.ContextAwareReloadListener;
import net.pelneno.gear.SilentGear;
import org.jetbrains.annotations.Nullable;

/**
 * Loads one kind of data from the silentgear_[kind] folders of every pack. A file that fails to
 * decode is skipped and reported; each reload swaps in a new map, so iterators taken before stay
 * valid.
 */
public class DataResourceManager<T> extends ContextAwareReloadListener implements Iterable<T> {
    private final Codec<T> codec;
    private final String folder;
    private volatile Map<Identifier, T> data = Map.of();
    private volatile List<String> errorMessages = List.of();

    public DataResourceManager(Codec<T> codec, String folder) {
        this.codec = codec;
        this.folder = folder;
    }

    /**
     * Registries in which a tag that no pack defines is an empty tag instead of an error.
     */
    public static HolderLookup.Provider allowMissingTags(HolderLookup.Provider registries) {
        return new HolderLookup.Provider() {
            @Override
            public <E> HolderGetter<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
                HolderGetter<E> getter = registries.lookupOrThrow(key);
                return new HolderGetter<>() {
                    @Override
                    public Optional<Holder.Reference<E>> get(ResourceKey<E> id) {
                        return getter.get(id);
                    }

                    @Override
                    public Optional<HolderSet.Named<E>> get(TagKey<E> id) {
                        return getter.get(id).or(() -> Optional.of(HolderSet.emptyNamed(this, id)));
                    }
                };
            }
        };
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        var ops = RegistryOps.create(JsonOps.INSTANCE, allowMissingTags(getRegistryLookup()));
        var loaded = new LinkedHashMap<Identifier, T>();
        var errors = new ArrayList<String>();
        resourceManager.listResources(folder, file -> file.getPath().endsWith(".json")).forEach((file, resource) -> {
            var path = file.getPath();
            var id = Identifier.fromNamespaceAndPath(file.getNamespace(), path.substring(folder.length() + 1, path.length() - ".json".length()));
            try (var reader = resource.openAsReader()) {
                var result = codec.parse(ops, JsonParser.parseReader(reader));
                result.result().ifPresentOrElse(value -> loaded.put(id, value), () -> errors.add(id + ": " + result.error().orElseThrow().message()));
            } catch (IOException | JsonParseException e) {
                errors.add(id + ": " + e.getMessage());
            }
        });
        errors.forEach(error -> SilentGear.LOGGER.error("Skipped invalid {} file {}", folder, error));
        data = Collections.unmodifiableMap(loaded);
        errorMessages = List.copyOf(errors);
    }

    @Nullable
    public T get(Identifier id) {
        return data.get(id);
    }

    public Identifier getKey(T value) {
        return data.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Not loaded from " + folder + ": " + value));
    }

    @Override
    public Iterator<T> iterator() {
        return data.values().iterator();
    }

    public Stream<T> stream() {
        return data.values().stream();
    }

    /**
     * The files that failed to load on the last reload, to report to a player.
     */
    public List<String> getErrorMessages(@Nullable Player player) {
        return errorMessages;
    }
}
