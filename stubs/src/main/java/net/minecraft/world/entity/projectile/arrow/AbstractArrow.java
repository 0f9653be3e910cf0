// Stand-in for Minecraft: an arrow. It starts 0.1 below its shooter's eyes, moves its motion each tick, and hits the first living entity whose box that move crosses, for ceil(speed * base damage).
package net.minecraft.world.entity.projectile.arrow;

import java.util.Comparator;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class AbstractArrow extends Entity {
    private final LivingEntity owner;
    private final ItemStack pickupItemStack, firedFromWeapon;
    private double baseDamage = 2.0;

    public AbstractArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        super(level, 0.5f, 0.5f);
        this.owner = owner;
        this.pickupItemStack = pickupItemStack;
        this.firedFromWeapon = firedFromWeapon;
        snapTo(owner.getEyePosition().subtract(0, 0.1, 0));
    }
    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
    /** Critical arrows add a random bonus; the stand-in has no randomness, so there is none to turn off. */
    public void setCritArrow(boolean crit) {}
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    public ItemStack getWeaponItem() { return firedFromWeapon; }
    public void shoot(Vec3 direction, float velocity) { setDeltaMovement(direction.normalize().scale(velocity)); }
    public void tick() {
        var from = position();
        var to = from.add(getDeltaMovement());
        level().getEntitiesOfClass(LivingEntity.class, new AABB(from, to)).stream().filter(entity -> entity != owner && entity.getBoundingBox().clip(from, to) >= 0)
                .min(Comparator.comparingDouble(entity -> entity.getBoundingBox().clip(from, to))).ifPresentOrElse(target -> {
                    target.hurt(Mth.ceil(getDeltaMovement().length() * baseDamage));
                    discard();
                }, () -> snapTo(to));
    }
}
