/*
 * Reads ranged stats from gear for arrows and the weapons that fire them. Both damage getters read
 * the same RANGED_DAMAGE stat; the stack passed in decides whether it is the arrow's base or the
 * weapon's bonus.
 */
package net.pelneno.gear.util;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.setup.gear.GearProperties;

public final class ProjectileHelper {
    private ProjectileHelper() {}

    public static float getArrowBaseDamage(ItemStack arrow) { return GearData.getProperties(arrow).getNumber(GearProperties.RANGED_DAMAGE); }

    public static float getWeaponDamageBonus(ItemStack weapon) { return GearData.getProperties(weapon).getNumber(GearProperties.RANGED_DAMAGE); }

    /** Adds the weapon's bonus and returns the weapon's and arrow's speed factor; damage is divided by it, to stay what it is at normal speed. */
    public static float applyProjectileSpeed(AbstractArrow arrow) {
        // The factor is the weapon's speed times the arrow stack's, each 1 when absent, e.g. 1.5 ×
        // 2 = 3.
        float speed = GearData.getProperties(arrow.getWeaponItem()).getNumber(GearProperties.PROJECTILE_SPEED)
                * GearData.getProperties(arrow.getPickupItemStackOrigin()).getNumber(GearProperties.PROJECTILE_SPEED);
        // Reads and then overwrites the base damage, so call this once per arrow: a second call
        // would add the bonus again and divide again. e.g. base 2, bonus 4 and speed 3 store (2 +
        // 4) / 3 = 2.
        arrow.setBaseDamage((arrow.getBaseDamage() + getWeaponDamageBonus(arrow.getWeaponItem())) / speed);
        return speed;
    }
}
