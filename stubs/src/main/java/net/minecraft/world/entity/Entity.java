// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private final Level level;
    private final float width, height;
    private Vec3 position = new Vec3(0, 0, 0), deltaMovement = position;
    private float yRot, xRot;
    private boolean removed;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public void snapTo(Vec3 position) { this.position = position; }
    public void snapTo(Vec3 position, float yRot, float xRot) {
        snapTo(position);
        this.yRot = yRot;
        this.xRot = xRot;
    }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    /**
     * Eyes sit at 0.9 of height here, while Minecraft defaults to 0.85 and gives players 1.62.
     */
    public Vec3 getEyePosition() { return position.add(new Vec3(0, height * 0.9, 0)); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public AABB getBoundingBox() { return new AABB(position.subtract(width / 2, 0, width / 2), position.add(new Vec3(width / 2, height, width / 2))); }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
}
