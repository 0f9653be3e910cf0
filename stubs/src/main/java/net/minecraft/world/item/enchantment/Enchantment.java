// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.function.IntToDoubleFunction;

public record Enchantment(IntToDoubleFunction arrowDamage) {}
