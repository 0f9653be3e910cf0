// Stand-in for NeoForge.
package net.neoforged.neoforge.common.extensions;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public interface IItemExtension {
    default int damageItem(ItemStack stack, int amount, LivingEntity entity, Consumer<Item> onBroken) { return amount; }
    /**
     * Ignores the stack; NeoForge reads its modifier component.
     */
    default ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) { return ItemAttributeModifiers.EMPTY; }
}
