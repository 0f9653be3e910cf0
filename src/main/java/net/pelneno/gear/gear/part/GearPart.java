package net.pelneno.gear.gear.part;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.gear.trait.TraitInstance;
import net.pelneno.gear.setup.gear.PartTypes;

/**
 * A part's data: its type and the traits it gives gear. Its id is that of the part's item.
 */
public record GearPart(PartType partType, List<TraitInstance> traits) {
    public static final Codec<GearPart> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            PartTypes.PART_TYPES.getRegistry().byNameCodec().fieldOf("part_type").forGetter(GearPart::partType),
            TraitInstance.CODEC.listOf().optionalFieldOf("traits", List.of()).forGetter(GearPart::traits)
    ).apply(instance, GearPart::new));
}
