package net.pelneno.gear.gear.material;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.setup.gear.GearProperties;

/**
 * A material crafted from an ingredient, with properties of its own.
 */
public record SimpleMaterial(Optional<Ingredient> ingredient, Map<GearProperties, Float> properties) implements Material {
    public static final Identifier TYPE = SilentGear.getId("simple");
    public static final MapCodec<SimpleMaterial> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Ingredient.CODEC.fieldOf("ingredient").codec().optionalFieldOf("crafting").forGetter(SimpleMaterial::ingredient),
            Codec.unboundedMap(GearProperties.CODEC, Codec.FLOAT).optionalFieldOf("properties", Map.of()).forGetter(SimpleMaterial::properties)
    ).apply(instance, SimpleMaterial::new));

    @Override
    public Optional<Ingredient> getIngredient() {
        return ingredient;
    }

    @Override
    public Identifier getType() {
        return TYPE;
    }

    @Override
    public Map<GearProperties, Float> getProperties(MaterialInstance instance) {
        return properties;
    }
}
