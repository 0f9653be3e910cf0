// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health;

    public LivingEntity(Level level, float width, float height, float health) {
        super(level, width, height);
        this.health = health;
    }
    public float getHealth() { return health; }
    /**
     * Minecraft also applies armor and hurt cooldown.
     */
    public void hurt(float amount) { health = Math.max(0, health - amount); }
}
