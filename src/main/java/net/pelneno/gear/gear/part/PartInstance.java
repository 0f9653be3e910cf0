/*
 * A part on gear or in a crafting grid: a lazy reference to part data plus the materials it is
 * made of. Part data, loaded from files, names the part type and its traits; instances read it on
 * each call, so a reload changes them in place, and missing data gives a null type and no traits.
 */
package net.pelneno.gear.gear.part;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.gear.trait.Trait;
import net.pelneno.gear.setup.*;
import net.pelneno.gear.setup.gear.PartTypes;
import org.jetbrains.annotations.Nullable;

public record PartInstance(DataResource<Data> part, List<MaterialInstance> materials) {
    @Nullable
    public static PartInstance from(ItemStack stack) {
        // The item id is used as the part id, so only items with matching part data become parts.
        var part = new DataResource<>(BuiltInRegistries.ITEM.getKey(stack.getItem()), SgRegistries.PART);
        // Returns null for any other item, which GearPartSwapRecipe treats as a grid that does not
        // match.
        return part.get() != null ? new PartInstance(part, stack.getOrDefault(SgDataComponents.MATERIALS.get(), List.of())) : null;
    }

    public static PartInstance of(DataResource<Data> part) { return new PartInstance(part, List.of()); }

    @Nullable
    public PartType getType() {
        var data = part.get();
        return data != null ? data.partType() : null;
    }

    public List<Trait.Instance> getTraits() {
        var data = part.get();
        return data != null ? data.traits() : List.of();
    }

    /** Once the gear holds the part, its damage is kept below its new max damage: broken, not destroyed. */
    public void onAddToGear(ItemStack gear) {
        // Example: max damage 80 after the swap and damage 95 gives damage 79; items that cannot
        // take damage are skipped.
        if (gear.isDamageableItem()) gear.setDamageValue(Math.min(gear.getDamageValue(), gear.getMaxDamage() - 1));
    }

    public record Data(PartType partType, List<Trait.Instance> traits) {
        public static final Codec<Data> CODEC = (ops, json) -> {
            var object = json.getAsJsonObject();
            // Traits are optional and default to an empty list.
            var traits = object.has("traits") ? object.getAsJsonArray("traits").asList().stream().map(trait -> Trait.Instance.CODEC.decode(ops, trait)).toList() : List.<Trait.Instance>of();
            // The part type is resolved by id in the part type registry.
            return new Data(PartTypes.PART_TYPES.getRegistry().byNameCodec().decode(ops, object.get("part_type")), traits);
        };
    }
}
