/** Stand-in for Minecraft: the items that a recipe accepts, read from an item id or a #tag. */
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;

public final class Ingredient {
    public static final Codec<Ingredient> CODEC = (ops, input) -> ops.getStringValue(input).flatMap(name -> {
        var items = ((RegistryOps<?>) ops).lookupProvider().lookupOrThrow(Registries.ITEM);
        if (name.startsWith("#")) {
            var tag = TagKey.create(Registries.ITEM, Identifier.parse(name.substring(1)));
            return items.get(tag).map(set -> DataResult.success(new Ingredient(set::stream)))
                    .orElseGet(() -> DataResult.error(() -> "Missing tag " + tag.location()));
        }
        return items.get(ResourceKey.create(Registries.ITEM, Identifier.parse(name))).map(item -> DataResult.success(of(item.value())))
                .orElseGet(() -> DataResult.error(() -> "Unknown item " + name));
    });
    private final ICustomIngredient values;

    public Ingredient(ICustomIngredient values) {
        this.values = values;
    }

    public static Ingredient of(ItemLike... items) {
        var holders = Stream.of(items).map(item -> item.asItem().builtInRegistryHolder()).toList();
        return new Ingredient(holders::stream);
    }

    public Stream<Holder<Item>> items() {
        return values.items();
    }

    public boolean test(ItemStack stack) {
        return items().anyMatch(item -> item.value() == stack.getItem());
    }
}
