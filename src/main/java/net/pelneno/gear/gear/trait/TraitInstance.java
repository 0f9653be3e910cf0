package net.pelneno.gear.gear.trait;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.Identifier;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.setup.SgRegistries;

/**
 * A trait at a level, as a part gives it.
 */
public record TraitInstance(DataResource<Trait> trait, int level) {
    public static final Codec<TraitInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Identifier.CODEC.xmap(id -> new DataResource<Trait>(id, SgRegistries.TRAIT), DataResource::getId).fieldOf("trait").forGetter(TraitInstance::trait),
            Codec.INT.optionalFieldOf("level", 1).forGetter(TraitInstance::level)
    ).apply(instance, TraitInstance::new));
}
