// Stand-in for Minecraft: what a context provider is worked out for: a stack, and whether the furnace is fast.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.item.ItemStack;

public record LootContext(ItemStack stack, boolean fastFurnace) {}
