/** Stand-in for Minecraft: the item components that the mod and the stand-in read. */
package net.minecraft.core.component;

import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Compostable;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.enchantment.Enchantment;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>();
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>();
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>();
    public static final DataComponentType<Compostable> COMPOSTABLE = new DataComponentType<>();
    public static final DataComponentType<CookingFuel> COOKING_FUEL = new DataComponentType<>();
    public static final DataComponentType<Map<Holder<Enchantment>, Integer>> ENCHANTMENTS = new DataComponentType<>();
    public static final DataComponentType<List<ItemStack>> CHARGED_PROJECTILES = new DataComponentType<>();

    private DataComponents() {
    }
}
