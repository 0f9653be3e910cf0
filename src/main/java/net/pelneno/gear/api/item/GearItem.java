/*
 * Shared behaviour for every gear item: it finds its gear type by its own item id, lists the parts
 * that type needs, limits durability loss and builds attribute modifiers from the stack through
 * GearHelper.
 */
package net.pelneno.gear.api.item;

import java.util.List;
import java.util.function.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.extensions.IItemExtension;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.setup.gear.GearTypes;
import net.pelneno.gear.util.*;
import org.jetbrains.annotations.Nullable;

public interface GearItem extends ItemLike, IItemExtension {
    /**
     * The gear type is registered under the same id as the item, so the item silentgear:sword
     * finds the gear type silentgear:sword.
     */
    default GearType getGearType() { return GearTypes.GEAR_TYPES.getRegistry().getValue(BuiltInRegistries.ITEM.getKey(asItem())); }

    default List<PartType> getRequiredParts() { return getGearType().requiredParts().stream().map(Supplier::get).toList(); }

    /** Gear stops at one durability left, broken rather than destroyed, unless it has a red card. */
    @Override
    default int damageItem(ItemStack stack, int amount, @Nullable LivingEntity entity, Consumer<Item> onBroken) {
        // Example: max damage 100, damage 95, amount 10 gives min(10, max(0, 100 - 1 - 95)) = 4,
        // so damage stops at 99; at 99 the amount is already 0.
        return TraitHelper.hasTrait(stack, Const.Traits.RED_CARD) ? amount : Math.min(amount, Math.max(0, stack.getMaxDamage() - 1 - stack.getDamageValue()));
    }

    @Override
    default ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) { return GearHelper.getAttributeModifiers(stack); }
}
