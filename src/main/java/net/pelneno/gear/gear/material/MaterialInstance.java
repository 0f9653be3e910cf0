/*
 * A material as used in gear or parts: a lazy material reference plus the materials it is made of,
 * empty for simple ones. It turns compound material stacks into instances, averages properties
 * across materials, decides repairs by matching the gear's main part and finds salvage items.
 */
package net.pelneno.gear.gear.material;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.item.CompoundMaterialItem;
import net.pelneno.gear.setup.*;
import net.pelneno.gear.setup.gear.*;
import net.pelneno.gear.util.GearData;
import org.jetbrains.annotations.Nullable;

public record MaterialInstance(DataResource<Material> material, List<MaterialInstance> components) {
    public static MaterialInstance of(DataResource<Material> material) { return new MaterialInstance(material, List.of()); }

    @Nullable
    public static MaterialInstance from(ItemStack stack) {
        if (!(stack.getItem() instanceof CompoundMaterialItem)) return null;
        // The item id doubles as the material id, and the components come from the stack's
        // materials component, empty when it is absent.
        return new MaterialInstance(new DataResource<>(BuiltInRegistries.ITEM.getKey(stack.getItem()), SgRegistries.MATERIAL), stack.getOrDefault(SgDataComponents.MATERIALS.get(), List.of()));
    }

    public static Map<GearProperties, Float> averageProperties(List<MaterialInstance> materials) {
        var result = new EnumMap<GearProperties, Float>(GearProperties.class);
        // Each value is divided by the count before summing, so a property only some materials
        // have is averaged over all of them: durability 100 and one material without it give 50.
        // An empty list returns an empty map.
        materials.forEach(material -> material.getProperties().forEach((property, value) -> result.merge(property, value / materials.size(), Float::sum)));
        return result;
    }

    public Identifier getId() { return material.getId(); }

    public Map<GearProperties, Float> getProperties() {
        var value = material.get();
        // An unloaded material contributes no properties.
        return value != null ? value.getProperties(this) : Map.of();
    }

    /** True when the gear's main part is this material, made of the same materials in any order. */
    public boolean canRepair(ItemStack gear) {
        return GearData.getConstruction(gear).parts().stream().filter(part -> part.getType() == PartTypes.MAIN.get()).flatMap(part -> part.materials().stream())
                .anyMatch(other -> getId().equals(other.getId()) && componentIds().equals(other.componentIds()));
    }

    /**
     * Duplicates are kept, so two iron and one gold differs from one iron and two gold.
     */
    private List<String> componentIds() { return components.stream().map(component -> component.getId().toString()).sorted().toList(); }

    /**
     * Repairs a quarter of the durability, rounded: durability 250 gives round(62.5) = 63; a
     * material that cannot repair or has no durability gives 0.
     */
    public int getRepairValue(ItemStack gear) { return canRepair(gear) ? Math.round(getProperties().getOrDefault(GearProperties.DURABILITY, 0f) / 4) : 0; }

    @Nullable
    public Holder<Item> getSalvageItem(PartType partType) {
        var value = material.get();
        // Takes the first item of the material's ingredient; the part type is not consulted, and a
        // missing material or ingredient gives null.
        return value == null ? null : value.getIngredient().flatMap(ingredient -> ingredient.items().findFirst()).orElse(null);
    }
}
