/*
 * Contract for a loaded material: the ingredient that stands for it, if any, its type id used for
 * decoding, and its property values for one instance, which lets compound materials derive them
 * from their components.
 */
package net.pelneno.gear.api.material;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.setup.gear.GearProperties;

public interface Material {
    Optional<Ingredient> getIngredient();

    Identifier getType();

    Map<GearProperties, Float> getProperties(MaterialInstance instance);
}
