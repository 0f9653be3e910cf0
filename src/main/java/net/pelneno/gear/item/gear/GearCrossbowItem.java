package net.pelneno.gear.item.gear;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.setup.gear.GearProperties;
import net.pelneno.gear.util.GearData;
import net.pelneno.gear.util.ProjectileHelper;

public class GearCrossbowItem extends CrossbowItem implements GearItem {
    /**
     * Ticks to load: the vanilla charge duration, divided by the crossbow's draw speed.
     */
    public static int getChargeTime(ItemStack stack, LivingEntity entity) {
        return Mth.ceil(getChargeDuration(stack, entity) / GearData.getProperties(stack).getNumber(GearProperties.DRAW_SPEED));
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        // The vanilla crossbow loads after its charge duration, so the time used is scaled to that
        int used = getUseDuration(stack, entity) - remainingUseDuration;
        int scaled = used * getChargeDuration(stack, entity) / getChargeTime(stack, entity);
        super.onUseTick(level, entity, stack, getUseDuration(stack, entity) - scaled);
    }

    @Override
    protected void shootProjectile(LivingEntity shooter, AbstractArrow arrow, float velocity) {
        super.shootProjectile(shooter, arrow, velocity * ProjectileHelper.applyProjectileSpeed(arrow));
    }
}
