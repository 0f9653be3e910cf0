// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;

public final class Ingredient {
    public static final Codec<Ingredient> CODEC = (ops, in) -> Codec.STRING.decode(ops, in).flatMap(name -> {
        var items = ((RegistryOps<?>) ops).lookupProvider().lookupOrThrow(Registries.ITEM);
        if (name.startsWith("#")) {
            var tag = TagKey.create(Registries.ITEM, Identifier.parse(name.substring(1)));
            return items.get(tag).map(set -> DataResult.success(new Ingredient(set::stream))).orElseGet(() -> DataResult.error(() -> "Missing tag " + name));
        }
        return items.get(ResourceKey.create(Registries.ITEM, Identifier.parse(name))).map(item -> DataResult.success(of(item.value())))
                .orElseGet(() -> DataResult.error(() -> "Unknown item " + name));
    });
    private final ICustomIngredient values;

    public Ingredient(ICustomIngredient values) { this.values = values; }
    public static Ingredient of(ItemLike... items) { return new Ingredient(() -> Stream.of(items).map(item -> item.asItem().builtInRegistryHolder())); }
    public Stream<Holder<Item>> items() { return values.items(); }
    public boolean test(ItemStack stack) { return items().anyMatch(item -> item.value() == stack.getItem()); }
}
