/*
 * Decoding for material files: the dispatch codec reads the type id and hands the whole JSON to
 * the codec registered for it, either a simple material with fixed properties or a compound one
 * that derives them from its components. The serializer map is fixed, so a new material type needs
 * an entry there.
 */
package net.pelneno.gear.gear.material;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.setup.gear.GearProperties;

public final class MaterialSerializers {
    /**
     * Keyed by the same TYPE ids the records report from getType.
     */
    private static final Map<Identifier, Codec<? extends Material>> SERIALIZERS = Map.of(Simple.TYPE, Simple.CODEC, Compound.TYPE, Compound.CODEC);
    public static final Codec<Material> DISPATCH_CODEC = (ops, json) -> {
        // The type is parsed as a full id, so one written without a namespace is read under
        // minecraft and is not found.
        var type = Identifier.parse(json.getAsJsonObject().get("type").getAsString());
        // An unknown type throws with its name rather than returning an error result.
        return Objects.requireNonNull(SERIALIZERS.get(type), () -> "Unknown material type " + type).decode(ops, json);
    };

    private MaterialSerializers() {}

    public record Simple(Optional<Ingredient> getIngredient, Map<GearProperties, Float> properties) implements Material {
        static final Identifier TYPE = SilentGear.getId("simple");
        static final Codec<Simple> CODEC = (ops, json) -> {
            var object = json.getAsJsonObject();
            var properties = new EnumMap<GearProperties, Float>(GearProperties.class);
            Optional.ofNullable(object.getAsJsonObject("properties")).ifPresent(values -> values.asMap().forEach((name, value) ->
                    properties.put(GearProperties.valueOf(name.toUpperCase(Locale.ROOT)), value.getAsFloat())));
            // The ingredient is read from crafting.ingredient; with no crafting object the
            // material has no ingredient and so no salvage item.
            return new Simple(Optional.ofNullable(object.getAsJsonObject("crafting")).map(crafting -> Ingredient.CODEC.decode(ops, crafting.get("ingredient"))), properties);
        };

        public Identifier getType() { return TYPE; }

        public Map<GearProperties, Float> getProperties(MaterialInstance instance) { return properties; }
    }

    /** A material made of others, such as an alloy: its properties are their average. */
    public record Compound() implements Material {
        static final Identifier TYPE = SilentGear.getId("compound");
        /**
         * Carries no data, so every file of this type decodes to an equal empty record.
         */
        static final Codec<Compound> CODEC = (ops, json) -> new Compound();

        /**
         * With no ingredient, salvaging yields nothing for a compound material.
         */
        public Optional<Ingredient> getIngredient() { return Optional.empty(); }

        public Identifier getType() { return TYPE; }

        public Map<GearProperties, Float> getProperties(MaterialInstance instance) { return MaterialInstance.averageProperties(instance.components()); }
    }
}
