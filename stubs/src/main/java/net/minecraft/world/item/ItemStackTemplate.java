// Stand-in for Minecraft: an item and count to make a stack of.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record ItemStackTemplate(Holder<Item> item, int count) {}
