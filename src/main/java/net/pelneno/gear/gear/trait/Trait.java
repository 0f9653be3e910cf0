package net.pelneno.gear.gear.trait;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.trait.effect.AttributeTraitEffect;
import net.pelneno.gear.setup.SgRegistries;

public record Trait(List<AttributeTraitEffect> effects) {
    public static final Codec<Trait> CODEC = AttributeTraitEffect.CODEC.listOf().fieldOf("effects").xmap(Trait::new, Trait::effects).codec();

    public record Instance(DataResource<Trait> trait, int level) {
        public static final Codec<Instance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Identifier.CODEC.xmap(id -> new DataResource<>(id, SgRegistries.TRAIT), DataResource::getId).fieldOf("trait").forGetter(Instance::trait),
                Codec.INT.optionalFieldOf("level", 1).forGetter(Instance::level)
        ).apply(instance, Instance::new));
    }
}
