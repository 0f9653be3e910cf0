/*
 * Generic loader for one kind of JSON data: on reload it reads every .json file under its folder,
 * decodes each with the codec through registry ops and builds fresh maps by id and by value.
 * Lookups, iteration and streams read whichever maps were last published; the volatile fields are
 * each replaced only after the new maps are complete. TraitManager and the managers in
 * SgRegistries are instances of it.
 */
package net.pelneno.gear.core;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.IOException;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.resource.ContextAwareReloadListener;
import net.pelneno.gear.SilentGear;
import org.jetbrains.annotations.Nullable;

/** Loads the silentgear_[kind] files; a file that fails to decode is skipped and reported. A reload swaps in new maps. */
public class DataResourceManager<T> extends ContextAwareReloadListener implements Iterable<T> {
    private final Codec<T> codec;
    private final String folder;
    /**
     * Starts empty, so get returns null and iteration yields nothing before the first reload.
     */
    private volatile Map<Identifier, T> data = Map.of();
    /**
     * An identity map, so getKey finds the id of the exact loaded object, not of an equal one.
     */
    private volatile Map<T, Identifier> keys = Map.of();
    private volatile List<String> errorMessages = List.of();

    public DataResourceManager(Codec<T> codec, String folder) {
        this.codec = codec;
        this.folder = folder;
    }

    /** Registries in which a tag that no pack defines is empty rather than an error. */
    public static HolderLookup.Provider allowMissingTags(HolderLookup.Provider registries) {
        // Wraps the lookup so that holder lookups pass straight through and only tag lookups
        // change.
        return new HolderLookup.Provider() {
            @Override
            public <E> HolderGetter<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
                HolderGetter<E> getter = registries.lookupOrThrow(key);
                return new HolderGetter<>() {
                    @Override
                    public Optional<Holder.Reference<E>> get(ResourceKey<E> id) { return getter.get(id); }

                    @Override
                    public Optional<HolderSet.Named<E>> get(TagKey<E> id) { return Optional.of(getter.get(id).orElse(HolderSet.emptyNamed(this, id))); }
                };
            }
        };
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        // Registry ops let codecs resolve registry ids and tags against the lookup this listener
        // was given for the reload.
        var ops = RegistryOps.create(JsonOps.INSTANCE, allowMissingTags(getRegistryLookup()));
        var loaded = new LinkedHashMap<Identifier, T>();
        var errors = new ArrayList<String>();
        resourceManager.listResources(folder, file -> file.getPath().endsWith(".json")).forEach((file, resource) -> {
            // The id drops the folder, its slash and the five characters of .json:
            // silentgear_traits/foo/bar.json in namespace silentgear gives silentgear:foo/bar.
            var id = Identifier.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring(folder.length() + 1, file.getPath().length() - 5));
            try (var reader = resource.openAsReader()) {
                var result = codec.parse(ops, JsonParser.parseReader(reader));
                // A decode failure records its message instead of a value, so one bad file does
                // not stop the others.
                result.result().ifPresentOrElse(value -> loaded.put(id, value), () -> errors.add(id + ": " + result.error().get().message()));
            } catch (IOException | JsonParseException e) {
                // Unreadable or malformed JSON is reported the same way, under the file's id.
                errors.add(id + ": " + e.getMessage());
            }
        });
        errors.forEach(error -> SilentGear.LOGGER.error("Skipped invalid {} file {}", folder, error));
        var loadedKeys = new IdentityHashMap<T, Identifier>();
        loaded.forEach((id, value) -> loadedKeys.put(value, id));
        // keys is written before data, so a reader that sees the new data through the volatile
        // field also sees the ids of its values.
        keys = loadedKeys;
        data = loaded;
        errorMessages = errors;
    }

    @Nullable
    public T get(Identifier id) { return data.get(id); }

    /**
     * Throws NoSuchElementException for a value not from the current load, such as one kept from
     * before a reload.
     */
    public Identifier getKey(T value) { return Optional.ofNullable(keys.get(value)).orElseThrow(); }

    @Override
    public Iterator<T> iterator() { return data.values().iterator(); }

    public Stream<T> stream() { return data.values().stream(); }

    /**
     * Returns the messages from the last reload, the same for every player.
     */
    public List<String> getErrorMessages(@Nullable Player player) { return errorMessages; }
}
