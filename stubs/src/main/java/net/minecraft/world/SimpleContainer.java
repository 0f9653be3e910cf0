// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * Items are fixed here; Minecraft's slots are settable.
 */
public record SimpleContainer(List<ItemStack> getItems) {
    public SimpleContainer(ItemStack... items) { this(List.of(items)); }
}
