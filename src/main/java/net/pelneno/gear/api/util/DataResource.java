package net.pelneno.gear.api.util;

import net.minecraft.resources.Identifier;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.core.DataResourceManager;
import net.pelneno.gear.gear.part.GearPart;
import net.pelneno.gear.gear.trait.Trait;
import net.pelneno.gear.setup.SgRegistries;
import org.jetbrains.annotations.Nullable;

/**
 * A reference by id to data that is loaded on reload, looked up on each use.
 */
public record DataResource<T>(Identifier id, DataResourceManager<T> manager) {
    public static DataResource<Material> material(String path) {
        return new DataResource<>(SilentGear.getId(path), SgRegistries.MATERIAL);
    }

    public static DataResource<GearPart> part(String path) {
        return new DataResource<>(SilentGear.getId(path), SgRegistries.PART);
    }

    public static DataResource<Trait> trait(String path) {
        return new DataResource<>(SilentGear.getId(path), SgRegistries.TRAIT);
    }

    public Identifier getId() {
        return id;
    }

    @Nullable
    public T get() {
        return manager.get(id);
    }
}
