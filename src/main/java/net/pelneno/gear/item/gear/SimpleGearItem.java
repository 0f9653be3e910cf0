package net.pelneno.gear.item.gear;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.util.GearHelper;

/**
 * Gear for melee, mining and armour: swords, pickaxes, sickles, helmets and shields.
 */
public class SimpleGearItem extends Item implements GearItem {
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return GearHelper.getDestroySpeed(stack, state);
    }
}
