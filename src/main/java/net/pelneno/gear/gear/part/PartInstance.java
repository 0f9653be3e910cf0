package net.pelneno.gear.gear.part;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.gear.trait.TraitInstance;
import net.pelneno.gear.setup.SgDataComponents;
import net.pelneno.gear.setup.SgRegistries;
import org.jetbrains.annotations.Nullable;

/**
 * A part in gear: the part's data and the materials it is made of.
 */
public record PartInstance(DataResource<GearPart> part, List<MaterialInstance> materials) {
    /**
     * The part that the stack's item is, with the stack's materials, or null if the item is no part.
     */
    @Nullable
    public static PartInstance from(ItemStack stack) {
        var part = new DataResource<>(BuiltInRegistries.ITEM.getKey(stack.getItem()), SgRegistries.PART);
        return part.get() != null ? new PartInstance(part, stack.getOrDefault(SgDataComponents.MATERIALS.get(), List.of())) : null;
    }

    public static PartInstance of(DataResource<GearPart> part) {
        return new PartInstance(part, List.of());
    }

    @Nullable
    public PartType getType() {
        var loaded = part.get();
        return loaded != null ? loaded.partType() : null;
    }

    public List<TraitInstance> getTraits() {
        var loaded = part.get();
        return loaded != null ? loaded.traits() : List.of();
    }

    /**
     * Called once the gear holds this part and its data is recalculated: the gear's damage is kept
     * below its new max damage, so that a part that lowers durability leaves the gear broken, not
     * destroyed.
     */
    public void onAddToGear(ItemStack gear) {
        if (gear.isDamageableItem()) {
            gear.setDamageValue(Math.min(gear.getDamageValue(), gear.getMaxDamage() - 1));
        }
    }
}
