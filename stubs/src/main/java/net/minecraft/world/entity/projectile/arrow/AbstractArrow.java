// Stand-in for Minecraft: a hit deals ceil(speed * base damage).
package net.minecraft.world.entity.projectile.arrow;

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
        snapTo(owner.getEyePosition().add(new Vec3(0, -0.1, 0)));
    }
    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
    /** Crits add a random bonus; the stand-in has none. */
    public void setCritArrow(boolean crit) {}
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    public ItemStack getWeaponItem() { return firedFromWeapon; }
    public void shoot(Vec3 direction, float velocity) { setDeltaMovement(direction.normalize().scale(velocity)); }
    public void tick() {
        var move = getDeltaMovement();
        for (int step = 0; step <= 20 && !isRemoved(); step++) {
            var point = position().add(move.scale(step / 20.0));
            level().getEntitiesOfClass(LivingEntity.class, new AABB(point, point)).stream().filter(entity -> entity != owner).findFirst().ifPresent(target -> {
                target.hurt(Mth.ceil(move.length() * baseDamage));
                discard();
            });
        }
        // Arrows fly straight here; Minecraft also applies gravity and drag each tick.
        if (!isRemoved()) snapTo(position().add(move));
    }
}
