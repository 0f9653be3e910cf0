package net.pelneno.gear.util;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.setup.gear.GearProperties;

public final class ProjectileHelper {
    private ProjectileHelper() {
    }

    public static float getArrowBaseDamage(ItemStack arrow) {
        return GearData.getProperties(arrow).getNumber(GearProperties.RANGED_DAMAGE);
    }

    public static float getWeaponDamageBonus(ItemStack weapon) {
        return GearData.getProperties(weapon).getNumber(GearProperties.RANGED_DAMAGE);
    }

    /**
     * Adds the weapon's damage bonus to the arrow, and returns how much faster the weapon's and the
     * arrow's projectile speed make it fly. The base damage is divided by that, so that a hit, which
     * scales with speed, deals what it would at normal speed.
     */
    public static float applyProjectileSpeed(AbstractArrow arrow) {
        var weapon = arrow.getWeaponItem();
        float speed = GearData.getProperties(weapon).getNumber(GearProperties.PROJECTILE_SPEED)
                * GearData.getProperties(arrow.getPickupItemStackOrigin()).getNumber(GearProperties.PROJECTILE_SPEED);
        arrow.setBaseDamage((arrow.getBaseDamage() + getWeaponDamageBonus(weapon)) / speed);
        return speed;
    }
}
