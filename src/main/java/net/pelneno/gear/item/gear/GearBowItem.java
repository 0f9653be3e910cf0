/*
 * A bow gear item that scales draw time by its draw speed and launch speed by a per-arrow factor,
 * both fed through the vanilla bow logic.
 */
package net.pelneno.gear.item.gear;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.setup.gear.GearProperties;
import net.pelneno.gear.util.*;

public class GearBowItem extends BowItem implements GearItem {
    /** Ticks to a full draw: the vanilla 20 over the draw speed. */
    public float getDrawDelay(ItemStack stack) { return 20 / GearData.getProperties(stack).getNumber(GearProperties.DRAW_SPEED); }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        int useDuration = getUseDuration(stack, entity);
        // Rescales the ticks held so vanilla sees them on its own 20-tick scale: draw speed 2
        // gives a delay of 10, so 10 ticks held count as 20 and give full power.
        super.releaseUsing(stack, level, entity, useDuration - (int) ((useDuration - timeLeft) * 20 / getDrawDelay(stack)));
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, AbstractArrow arrow, float velocity) { super.shootProjectile(shooter, arrow, velocity * ProjectileHelper.applyProjectileSpeed(arrow)); }
}
