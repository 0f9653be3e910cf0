// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;

public final class Ingredient {
    /**
     * Unlike Minecraft, this codec reads only one item id or one #-prefixed tag name, not a list
     * or a custom ingredient object.
     */
    public static final Codec<Ingredient> CODEC = (ops, in) -> {
        var items = ((RegistryOps<?>) ops).lookupProvider().lookupOrThrow(Registries.ITEM);
        var name = in.getAsString();
        if (!name.startsWith("#")) return of(items.getOrThrow(ResourceKey.create(Registries.ITEM, Identifier.parse(name))).value());
        var tag = items.getOrThrow(TagKey.create(Registries.ITEM, Identifier.parse(name.substring(1))));
        return new Ingredient(tag::stream);
    };
    private final ICustomIngredient values;

    public Ingredient(ICustomIngredient values) { this.values = values; }
    public static Ingredient of(ItemLike... items) { return new Ingredient(() -> Stream.of(items).map(item -> item.asItem().builtInRegistryHolder())); }
    public Stream<Holder<Item>> items() { return values.items(); }
    public boolean test(ItemStack stack) { return items().anyMatch(item -> item.value() == stack.getItem()); }
}
