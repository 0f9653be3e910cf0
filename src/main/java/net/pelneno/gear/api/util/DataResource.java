/*
 * A lazy reference to a data-driven value: it keeps only an id and the manager that loads that
 * kind and resolves on each get, so it follows reloads.
 */
package net.pelneno.gear.api.util;

import net.minecraft.resources.Identifier;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.core.DataResourceManager;
import net.pelneno.gear.gear.part.PartInstance;
import net.pelneno.gear.gear.trait.Trait;
import net.pelneno.gear.setup.SgRegistries;
import org.jetbrains.annotations.Nullable;

public record DataResource<T>(Identifier getId, DataResourceManager<T> manager) {
    /**
     * The factories put the path under the mod namespace: material("iron") points at
     * silentgear:iron in the material manager.
     */
    public static DataResource<Material> material(String path) { return new DataResource<>(SilentGear.getId(path), SgRegistries.MATERIAL); }

    public static DataResource<PartInstance.Data> part(String path) { return new DataResource<>(SilentGear.getId(path), SgRegistries.PART); }

    public static DataResource<Trait> trait(String path) { return new DataResource<>(SilentGear.getId(path), SgRegistries.TRAIT); }

    /**
     * Returns null when the id was not loaded, such as a file that failed to decode, so callers
     * must check.
     */
    @Nullable
    public T get() { return manager.get(getId); }
}
