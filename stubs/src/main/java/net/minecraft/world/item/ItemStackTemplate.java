/** Stand-in for Minecraft: an item and count that a stack can be made from. */
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record ItemStackTemplate(Holder<Item> item, int count) {
}
