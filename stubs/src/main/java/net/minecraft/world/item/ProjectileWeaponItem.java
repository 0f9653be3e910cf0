// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ProjectileWeaponItem extends Item {
    protected void shoot(Level level, LivingEntity shooter, ItemStack weapon, List<ItemStack> projectiles, float velocity) {
        for (var ammo : projectiles) {
            var arrow = ((ArrowItem) ammo.getItem()).createArrow(level, ammo, shooter, weapon);
            weapon.getOrDefault(DataComponents.ENCHANTMENTS, Map.of()).forEach((enchantment, enchantmentLevel) ->
                    arrow.setBaseDamage(arrow.getBaseDamage() + enchantment.value().arrowDamage().applyAsDouble(enchantmentLevel)));
            // The weapon loses no durability here, unlike Minecraft.
            shootProjectile(shooter, arrow, velocity);
            level.addFreshEntity(arrow);
        }
    }
    protected void shootProjectile(LivingEntity shooter, AbstractArrow arrow, float velocity) { arrow.shoot(Vec3.directionFromRotation(shooter.getXRot(), shooter.getYRot()), velocity); }
}
