/*
 * A trait loaded from data as a list of attribute effects, and Instance, a trait reference with a
 * level as part data lists it.
 */
package net.pelneno.gear.gear.trait;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.trait.effect.AttributeTraitEffect;
import net.pelneno.gear.setup.SgRegistries;

public record Trait(List<AttributeTraitEffect> effects) {
    /**
     * The effects array is required; each entry decodes as an attribute effect.
     */
    public static final Codec<Trait> CODEC = (ops, json) -> new Trait(json.getAsJsonObject().getAsJsonArray("effects").asList().stream().map(effect -> AttributeTraitEffect.CODEC.decode(ops, effect)).toList());

    public record Instance(DataResource<Trait> trait, int level) {
        public static final Codec<Instance> CODEC = (ops, json) -> {
            var object = json.getAsJsonObject();
            // The level defaults to 1 when omitted; a trait id without a namespace is parsed under
            // minecraft.
            return new Instance(new DataResource<>(Identifier.parse(object.get("trait").getAsString()), SgRegistries.TRAIT), object.has("level") ? object.get("level").getAsInt() : 1);
        };
    }
}
