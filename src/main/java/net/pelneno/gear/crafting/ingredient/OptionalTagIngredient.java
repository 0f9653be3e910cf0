/*
 * Ingredient built on an item tag key and a holder getter, for tags that may not be defined.
 */
package net.pelneno.gear.crafting.ingredient;

import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;

/** A tag that may be missing, looked up on each use, so that one made before tags are applied sees them after. */
public record OptionalTagIngredient(HolderGetter<Item> getter, TagKey<Item> tag) implements ICustomIngredient {
    /**
     * Wraps the custom ingredient in a vanilla Ingredient so it can go wherever one is expected.
     */
    public static Ingredient create(HolderGetter<Item> getter, TagKey<Item> tag) { return new Ingredient(new OptionalTagIngredient(getter, tag)); }

    @Override
    public Stream<Holder<Item>> items() { return getter.get(tag).stream().flatMap(HolderSet::stream); }
}
