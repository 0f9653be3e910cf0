// Stand-in for Minecraft: an enchantment, by what it adds to an arrow's base damage per level.
package net.minecraft.world.item.enchantment;

import java.util.function.IntToDoubleFunction;

public record Enchantment(IntToDoubleFunction arrowDamage) {}
