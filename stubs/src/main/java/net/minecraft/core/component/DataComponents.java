// Stand-in for Minecraft.
package net.minecraft.core.component;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.Enchantment;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>(), DAMAGE = new DataComponentType<>();
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>();
    public static final DataComponentType<Compostable> COMPOSTABLE = new DataComponentType<>();
    public static final DataComponentType<CookingFuel> COOKING_FUEL = new DataComponentType<>();
    public static final DataComponentType<Map<Holder<Enchantment>, Integer>> ENCHANTMENTS = new DataComponentType<>();
    public static final DataComponentType<List<ItemStack>> CHARGED_PROJECTILES = new DataComponentType<>();
}
