/*
 * Works out what salvaging a gear item returns: the first stack the ingredient accepts is read for
 * its parts, and each material of each part gives one salvage item.
 */
package net.pelneno.gear.crafting.recipe.salvage;

import java.util.*;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.pelneno.gear.util.GearData;

public record GearSalvagingRecipe(Ingredient ingredient) {
    /** The materials of the gear's parts; an upgrade such as the red card has none, so it is used up. */
    public List<ItemStackTemplate> getPossibleResults(SimpleContainer container) {
        // Materials with no salvage item are dropped, and no matching stack gives an empty list; a
        // part made of two iron materials yields two iron items.
        return container.getItems().stream().filter(ingredient::test).findFirst()
                .map(gear -> GearData.getConstruction(gear).parts().stream().flatMap(part -> part.materials().stream().map(material -> material.getSalvageItem(part.getType())))
                        .filter(Objects::nonNull).map(item -> new ItemStackTemplate(item, 1)).toList())
                .orElse(List.of());
    }
}
