// Stand-in for NeoForge.
package net.neoforged.neoforge.common.crafting;

import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public interface ICustomIngredient {
    Stream<Holder<Item>> items();
}
