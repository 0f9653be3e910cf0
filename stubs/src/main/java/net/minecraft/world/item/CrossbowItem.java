// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
    /**
     * Always 25 ticks here; Minecraft shortens it with Quick Charge.
     */
    public static int getChargeDuration(ItemStack stack, LivingEntity entity) { return 25; }
    public static boolean isCharged(ItemStack stack) { return !stack.getOrDefault(DataComponents.CHARGED_PROJECTILES, List.of()).isEmpty(); }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return getChargeDuration(stack, entity) + 3; }
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        boolean charged = getUseDuration(stack, entity) - remainingUseDuration >= getChargeDuration(stack, entity);
        var ammo = entity instanceof Player player ? player.getProjectile(stack) : ItemStack.EMPTY;
        // Loading happens on the tick the charge completes; Minecraft loads on release.
        if (charged && !isCharged(stack) && !ammo.isEmpty()) stack.set(DataComponents.CHARGED_PROJECTILES, List.of(ammo.split(1)));
    }
    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float velocity, float inaccuracy, LivingEntity target) {
        var projectiles = weapon.getOrDefault(DataComponents.CHARGED_PROJECTILES, List.of());
        weapon.set(DataComponents.CHARGED_PROJECTILES, List.of());
        shoot(level, shooter, weapon, projectiles, velocity);
    }
}
