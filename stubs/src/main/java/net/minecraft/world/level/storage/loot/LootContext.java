// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.item.ItemStack;

/**
 * Minecraft's LootContext holds level, random and parameters, not these fields.
 */
public record LootContext(ItemStack stack, boolean fastFurnace) {}
