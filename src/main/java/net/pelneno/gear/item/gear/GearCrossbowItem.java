/*
 * A crossbow gear item that speeds up or slows down loading by its draw speed by feeding vanilla a
 * rescaled use tick.
 */
package net.pelneno.gear.item.gear;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.setup.gear.GearProperties;
import net.pelneno.gear.util.*;

public class GearCrossbowItem extends CrossbowItem implements GearItem {
    /** Ticks to load: the vanilla charge duration over the draw speed. */
    public static int getChargeTime(ItemStack stack, LivingEntity entity) { return Mth.ceil(getChargeDuration(stack, entity) / GearData.getProperties(stack).getNumber(GearProperties.DRAW_SPEED)); }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        int useDuration = getUseDuration(stack, entity);
        // Maps ticks held onto the vanilla charge scale: charge duration 25 and draw speed 2 give
        // a charge time of ceil(12.5) = 13, so 13 ticks held count as 13 * 25 / 13 = 25 and the
        // bolt loads; integer division rounds down.
        super.onUseTick(level, entity, stack, useDuration - (useDuration - remainingUseDuration) * getChargeDuration(stack, entity) / getChargeTime(stack, entity));
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, AbstractArrow arrow, float velocity) { super.shootProjectile(shooter, arrow, velocity * ProjectileHelper.applyProjectileSpeed(arrow)); }
}
