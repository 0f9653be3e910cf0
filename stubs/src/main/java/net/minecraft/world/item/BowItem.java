// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
    public static float getPowerForTime(int ticks) {
        float power = ticks / 20f;
        return Math.min((power * power + power * 2) / 3, 1);
    }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        var ammo = entity instanceof Player player ? player.getProjectile(stack) : ItemStack.EMPTY;
        // No spread or full-power crit here; Minecraft adds both.
        if (power >= 0.1 && !ammo.isEmpty()) shoot(level, entity, stack, List.of(ammo.split(1)), power * 3);
    }
}
