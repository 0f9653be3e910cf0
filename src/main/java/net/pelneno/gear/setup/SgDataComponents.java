/*
 * Declares the item data components for a gear item's computed stats, its part list and a list of
 * materials, all registered in the data-component-type registry under the mod's namespace.
 * GearData reads the first two with an empty record as the fallback when a stack lacks them, and
 * writes them back after rebuilding a gear's stats.
 */
package net.pelneno.gear.setup;

import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.util.GearData;

public final class SgDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, SilentGear.MOD_ID);

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GearData.Properties>> GEAR_PROPERTIES = DATA_COMPONENTS.register("gear_properties", DataComponentType::new);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GearData.Construction>> GEAR_CONSTRUCTION = DATA_COMPONENTS.register("gear_construction", DataComponentType::new);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<List<MaterialInstance>>> MATERIALS = DATA_COMPONENTS.register("materials", DataComponentType::new);

    private SgDataComponents() {}
}
