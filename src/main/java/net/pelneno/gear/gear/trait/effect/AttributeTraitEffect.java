/*
 * A trait effect that adds attribute modifiers to gear: each entry names a gear type, an
 * attribute, an operation and one value per trait level. When the gear's modifiers are built, each
 * entry whose gear type fits the stack adds one modifier for any slot. Entries come from trait
 * files through the codec or from code through the builder.
 */
package net.pelneno.gear.gear.trait.effect;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.pelneno.gear.api.item.*;
import net.pelneno.gear.api.traits.TraitActionContext;
import net.pelneno.gear.setup.SgRegistries;
import net.pelneno.gear.setup.gear.GearTypes;

public record AttributeTraitEffect(List<Entry> modifiers) {
    public static final Codec<AttributeTraitEffect> CODEC = (ops, json) -> new AttributeTraitEffect(json.getAsJsonObject().getAsJsonArray("modifiers").asList().stream().map(entry -> Entry.CODEC.decode(ops, entry)).toList());

    public static Builder builder() { return new Builder(new ArrayList<>()); }

    /** The modifier ids come from the trait, so the same trait added twice counts once. */
    public void onGetAttributeModifiers(TraitActionContext context, ItemAttributeModifiers.Builder builder) {
        // Throws if the trait is not in the current trait load, as getKey does.
        var traitId = SgRegistries.TRAIT.getKey(context.trait());
        // The index goes into the modifier id, so entry order must stay fixed for ids to stay
        // stable.
        for (int i = 0; i < modifiers.size(); i++) {
            var entry = modifiers.get(i);
            // An entry for ALL matches any gear, and a stack that is not a gear item adds nothing.
            if (context.gear().getItem() instanceof GearItem gear && entry.gearType().matches(gear.getGearType())) {
                // Example: entry 1 of trait silentgear:light gives the id
                // silentgear:trait/light/1.
                var id = Identifier.fromNamespaceAndPath(traitId.getNamespace(), "trait/" + traitId.getPath() + "/" + i);
                // Levels past the last value reuse it: values [1, 2] at level 3 pick 2, and level
                // 1 picks the first.
                builder.add(entry.attribute(), new AttributeModifier(id, entry.values()[Math.min(context.traitLevel(), entry.values().length) - 1], entry.operation()), EquipmentSlotGroup.ANY);
            }
        }
    }

    public record Entry(GearType gearType, Holder<Attribute> attribute, AttributeModifier.Operation operation, double[] values) {
        static final Codec<Entry> CODEC = (ops, json) -> {
            var object = json.getAsJsonObject();
            return new Entry(GearTypes.GEAR_TYPES.getRegistry().byNameCodec().decode(ops, object.get("gear_type")), BuiltInRegistries.ATTRIBUTE.holderByNameCodec().decode(ops, object.get("attribute")),
                    AttributeModifier.Operation.valueOf(object.get("operation").getAsString().toUpperCase(Locale.ROOT)), object.getAsJsonArray("values").asList().stream().mapToDouble(JsonElement::getAsDouble).toArray());
        };
    }

    public record Builder(List<Entry> modifiers) {
        /**
         * The gear type supplier is resolved when the entry is added, so it must already be
         * registered then.
         */
        public Builder addAnySlot(Supplier<GearType> gearType, Holder<Attribute> attribute, AttributeModifier.Operation operation, double... values) {
            modifiers.add(new Entry(gearType.get(), attribute, operation, values));
            return this;
        }

        /**
         * Copies the list so later builder calls do not change the built effect.
         */
        public AttributeTraitEffect build() { return new AttributeTraitEffect(List.copyOf(modifiers)); }
    }
}
