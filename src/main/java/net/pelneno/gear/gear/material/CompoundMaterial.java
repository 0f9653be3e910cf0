package net.pelneno.gear.gear.material;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.setup.gear.GearProperties;

/**
 * A material made of other materials, such as an alloy; its properties are their average.
 */
public record CompoundMaterial() implements Material {
    public static final Identifier TYPE = SilentGear.getId("compound");
    public static final MapCodec<CompoundMaterial> CODEC = MapCodec.unit(new CompoundMaterial());

    @Override
    public Optional<Ingredient> getIngredient() {
        return Optional.empty();
    }

    @Override
    public Identifier getType() {
        return TYPE;
    }

    @Override
    public Map<GearProperties, Float> getProperties(MaterialInstance instance) {
        return MaterialInstance.averageProperties(instance.components());
    }
}
