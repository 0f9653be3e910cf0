package net.pelneno.gear.crafting.ingredient;

import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;

/**
 * The items of a tag that may be missing, looked up again each time, so that an ingredient made
 * before the tags are applied sees them afterwards.
 */
public record OptionalTagIngredient(HolderGetter<Item> getter, TagKey<Item> tag) implements ICustomIngredient {
    public static Ingredient create(HolderGetter<Item> getter, TagKey<Item> tag) {
        return new Ingredient(new OptionalTagIngredient(getter, tag));
    }

    @Override
    public Stream<Holder<Item>> items() {
        return getter.get(tag).stream().flatMap(HolderSet::stream);
    }
}
