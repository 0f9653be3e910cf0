/*
 * An arrow gear item whose fired arrows take their base damage from the ammo stack's gear data
 * instead of the vanilla default.
 */
package net.pelneno.gear.item.gear;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.util.ProjectileHelper;

public class GearArrowItem extends ArrowItem implements GearItem {
    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
        var arrow = super.createArrow(level, ammo, shooter, weapon);
        // Set after the vanilla arrow is built, so it replaces the base damage chosen there.
        arrow.setBaseDamage(ProjectileHelper.getArrowBaseDamage(ammo));
        return arrow;
    }
}
