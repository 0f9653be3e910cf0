/** Stand-in for NeoForge: the hooks that items may override. */
package net.neoforged.neoforge.common.extensions;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import org.jetbrains.annotations.Nullable;

public interface IItemExtension {
    /** The damage that the stack really takes when it is hurt by amount. */
    default int damageItem(ItemStack stack, int amount, @Nullable LivingEntity entity, Consumer<Item> onBroken) {
        return amount;
    }

    default ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        return ItemAttributeModifiers.EMPTY;
    }
}
