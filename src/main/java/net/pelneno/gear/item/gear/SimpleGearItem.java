/*
 * A plain gear item, used for the sword, pickaxe, sickle, helmet and shield, whose mining speed on
 * each block comes from its gear data through GearHelper.
 */
package net.pelneno.gear.item.gear;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.util.GearHelper;

public class SimpleGearItem extends Item implements GearItem {
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) { return GearHelper.getDestroySpeed(stack, state); }
}
