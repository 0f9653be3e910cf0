// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final List<ItemStack> items;

    public SimpleContainer(ItemStack... items) { this.items = List.of(items); }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
}
