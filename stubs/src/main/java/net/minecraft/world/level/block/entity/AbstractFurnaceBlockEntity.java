// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public final class AbstractFurnaceBlockEntity {
    public static int getBurnDuration(HolderLookup.Provider registries, ItemStack stack, boolean fastFurnace) {
        var fuel = stack.get(DataComponents.COOKING_FUEL);
        return fuel == null ? 0 : registries.lookupOrThrow(Registries.CONTEXT_INT_PROVIDER).getOrThrow(fuel.burnTime()).value().getInt(new LootContext(stack, fastFurnace));
    }
}
