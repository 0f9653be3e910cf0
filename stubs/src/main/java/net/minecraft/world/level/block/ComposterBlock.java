// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public final class ComposterBlock {
    public static float getChance(HolderLookup.Provider registries, ItemStack stack) {
        var compostable = stack.get(DataComponents.COMPOSTABLE);
        return compostable == null ? 0 : registries.lookupOrThrow(Registries.CONTEXT_INT_PROVIDER).getOrThrow(compostable.chance()).value().getInt(new LootContext(stack, false)) / 100f;
    }
}
