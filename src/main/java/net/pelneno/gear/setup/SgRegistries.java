/*
 * Holds one shared manager each for data-driven traits, materials and parts; materials decode
 * through a dispatch codec and parts through PartInstance.Data's codec, with the string argument
 * naming each manager.
 */
package net.pelneno.gear.setup;

import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.core.DataResourceManager;
import net.pelneno.gear.gear.material.MaterialSerializers;
import net.pelneno.gear.gear.part.PartInstance;
import net.pelneno.gear.gear.trait.TraitManager;

public final class SgRegistries {
    public static final TraitManager TRAIT = new TraitManager();
    public static final DataResourceManager<Material> MATERIAL = new DataResourceManager<>(MaterialSerializers.DISPATCH_CODEC, "silentgear_materials");
    public static final DataResourceManager<PartInstance.Data> PART = new DataResourceManager<>(PartInstance.Data.CODEC, "silentgear_parts");

    private SgRegistries() {}
}
