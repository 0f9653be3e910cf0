package net.pelneno.gear.setup;

import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.gear.GearPropertiesData;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.util.GearData;

public final class SgDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, SilentGear.MOD_ID);

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GearPropertiesData>> GEAR_PROPERTIES = register("gear_properties");
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GearData.Construction>> GEAR_CONSTRUCTION = register("gear_construction");
    /**
     * The materials of a part item or of a compound material item.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<List<MaterialInstance>>> MATERIALS = register("materials");

    private SgDataComponents() {
    }

    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String name) {
        return DATA_COMPONENTS.register(name, DataComponentType::new);
    }
}
