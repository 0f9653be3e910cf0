package net.pelneno.gear.api.material;

import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.setup.gear.GearProperties;

public interface Material {
    /**
     * The items that this material is crafted from, if any.
     */
    Optional<Ingredient> getIngredient();

    /**
     * The id of the serializer that reads this kind of material.
     */
    Identifier getType();

    Map<GearProperties, Float> getProperties(MaterialInstance instance);
}
