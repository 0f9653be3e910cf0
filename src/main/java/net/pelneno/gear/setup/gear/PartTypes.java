/*
 * Registers the six part types in the mod's custom part-type registry, each a bare PartType told
 * apart only by its registry name. SgItems reuses the paths of rod, cord, tip and fletching as
 * item ids, and GearTypes uses these holders as required and optional parts.
 */
package net.pelneno.gear.setup.gear;

import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.part.PartType;

public final class PartTypes {
    public static final DeferredRegister<PartType> PART_TYPES = DeferredRegister.create(ResourceKey.createRegistryKey(SilentGear.getId("part_type")), SilentGear.MOD_ID);

    public static final DeferredHolder<PartType, PartType> MAIN = PART_TYPES.register("main", PartType::new), ROD = PART_TYPES.register("rod", PartType::new),
            CORD = PART_TYPES.register("cord", PartType::new), TIP = PART_TYPES.register("tip", PartType::new),
            FLETCHING = PART_TYPES.register("fletching", PartType::new), UPGRADE = PART_TYPES.register("upgrade", PartType::new);

    private PartTypes() {}
}
