/*
 * Names simple crafting items by enum constant and finds each in the item registry by its
 * lower-case name under the mod namespace.
 */
package net.pelneno.gear.item;

import java.util.Locale;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.pelneno.gear.SilentGear;

public enum CraftingItems implements ItemLike {
    FLAX_FIBER, FLAX_FLOWERS, FLUFFY_PUFF, NETHERWOOD_STICK, RED_CARD_UPGRADE;

    public String getName() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public Item asItem() { return BuiltInRegistries.ITEM.getValue(SilentGear.getId(getName())); }
}
