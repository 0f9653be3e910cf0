// Stand-in for Minecraft: an axis-aligned box.
package net.minecraft.world.phys;

public record AABB(Vec3 min, Vec3 max) {
    public AABB {
        var low = new Vec3(Math.min(min.x(), max.x()), Math.min(min.y(), max.y()), Math.min(min.z(), max.z()));
        max = new Vec3(Math.max(min.x(), max.x()), Math.max(min.y(), max.y()), Math.max(min.z(), max.z()));
        min = low;
    }
    public AABB inflate(double amount) { return new AABB(min.subtract(amount, amount, amount), max.add(new Vec3(amount, amount, amount))); }
    public boolean intersects(AABB other) {
        return min.x() <= other.max.x() && max.x() >= other.min.x() && min.y() <= other.max.y() && max.y() >= other.min.y() && min.z() <= other.max.z() && max.z() >= other.min.z();
    }
    /** How far along the move from one point to another it first enters this box, from 0 to 1, or -1 if it does not. */
    public double clip(Vec3 from, Vec3 to) {
        double enter = 0, leave = 1;
        double[] start = {from.x(), from.y(), from.z()}, move = {to.x() - from.x(), to.y() - from.y(), to.z() - from.z()};
        double[] low = {min.x(), min.y(), min.z()}, high = {max.x(), max.y(), max.z()};
        for (int axis = 0; axis < 3; axis++) {
            double t1 = (low[axis] - start[axis]) / move[axis], t2 = (high[axis] - start[axis]) / move[axis];
            if (move[axis] == 0 && (start[axis] < low[axis] || start[axis] > high[axis])) return -1;
            if (move[axis] != 0) {
                enter = Math.max(enter, Math.min(t1, t2));
                leave = Math.min(leave, Math.max(t1, t2));
            }
        }
        return enter <= leave ? enter : -1;
    }
}
