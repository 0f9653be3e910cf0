// Stand-in for NeoForge: the item hooks in use.
package net.neoforged.neoforge.common.extensions;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import org.jetbrains.annotations.Nullable;

public interface IItemExtension {
    /** The damage that the stack really takes when hurt by amount. */
    default int damageItem(ItemStack stack, int amount, @Nullable LivingEntity entity, Consumer<Item> onBroken) { return amount; }
    default ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) { return ItemAttributeModifiers.EMPTY; }
}
