package net.pelneno.gear.gear.trait;

import com.mojang.serialization.Codec;
import java.util.List;
import net.pelneno.gear.gear.trait.effect.AttributeTraitEffect;

public record Trait(List<AttributeTraitEffect> effects) {
    public static final Codec<Trait> CODEC = AttributeTraitEffect.CODEC.listOf().fieldOf("effects").xmap(Trait::new, Trait::effects).codec();
}
