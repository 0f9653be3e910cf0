// Stand-in for Minecraft.
package net.minecraft.world.phys;

public record AABB(Vec3 min, Vec3 max) {
    public AABB {
        var low = new Vec3(Math.min(min.x(), max.x()), Math.min(min.y(), max.y()), Math.min(min.z(), max.z()));
        max = new Vec3(Math.max(min.x(), max.x()), Math.max(min.y(), max.y()), Math.max(min.z(), max.z()));
        min = low;
    }
    public AABB inflate(double amount) { return new AABB(min.add(new Vec3(-amount, -amount, -amount)), max.add(new Vec3(amount, amount, amount))); }
    /**
     * Touching faces count as intersecting here, unlike Minecraft, whose comparisons are strict.
     */
    public boolean intersects(AABB other) {
        return min.x() <= other.max.x() && max.x() >= other.min.x() && min.y() <= other.max.y() && max.y() >= other.min.y() && min.z() <= other.max.z() && max.z() >= other.min.z();
    }
}
