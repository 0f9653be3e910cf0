package net.pelneno.gear.item.gear;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.setup.gear.GearProperties;
import net.pelneno.gear.util.GearData;
import net.pelneno.gear.util.ProjectileHelper;

public class GearBowItem extends BowItem implements GearItem {
    /**
     * Ticks to a full draw: the vanilla 20, divided by the bow's draw speed.
     */
    public float getDrawDelay(ItemStack stack) {
        return 20 / GearData.getProperties(stack).getNumber(GearProperties.DRAW_SPEED);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // The vanilla draw power counts a full draw as 20 ticks, so the time drawn is scaled to that
        int drawn = getUseDuration(stack, entity) - timeLeft;
        super.releaseUsing(stack, level, entity, getUseDuration(stack, entity) - (int) (drawn * 20 / getDrawDelay(stack)));
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, AbstractArrow arrow, float velocity) {
        super.shootProjectile(shooter, arrow, velocity * ProjectileHelper.applyProjectileSpeed(arrow));
    }
}
