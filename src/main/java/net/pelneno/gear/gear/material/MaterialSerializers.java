package net.pelneno.gear.gear.material;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.setup.gear.GearProperties;

public final class MaterialSerializers {
    private static final Map<Identifier, MapCodec<? extends Material>> SERIALIZERS = Map.of(Simple.TYPE, Simple.CODEC, Compound.TYPE, Compound.CODEC);
    public static final Codec<Material> DISPATCH_CODEC = Identifier.CODEC.dispatch("type", Material::getType, SERIALIZERS::get);

    private MaterialSerializers() {}

    public record Simple(Optional<Ingredient> getIngredient, Map<GearProperties, Float> properties) implements Material {
        static final Identifier TYPE = SilentGear.getId("simple");
        static final MapCodec<Simple> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC.fieldOf("ingredient").codec().optionalFieldOf("crafting").forGetter(Simple::getIngredient),
                Codec.unboundedMap(GearProperties.CODEC, Codec.FLOAT).optionalFieldOf("properties", Map.of()).forGetter(Simple::properties)
        ).apply(instance, Simple::new));

        public Identifier getType() { return TYPE; }
        public Map<GearProperties, Float> getProperties(MaterialInstance instance) { return properties; }
    }

    /** A material made of others, such as an alloy: its properties are their average. */
    public record Compound() implements Material {
        static final Identifier TYPE = SilentGear.getId("compound");
        static final MapCodec<Compound> CODEC = MapCodec.unit(new Compound());

        public Optional<Ingredient> getIngredient() { return Optional.empty(); }
        public Identifier getType() { return TYPE; }
        public Map<GearProperties, Float> getProperties(MaterialInstance instance) { return MaterialInstance.averageProperties(instance.components()); }
    }
}
