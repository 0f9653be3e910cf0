/*
 * Lists the numeric gear stats with the value used when gear carries none: zero for amounts, one
 * for speeds and accuracy.
 */
package net.pelneno.gear.setup.gear;

public enum GearProperties {
    DURABILITY(0), HARVEST_SPEED(1), ATTACK_DAMAGE(0), RANGED_DAMAGE(0), DRAW_SPEED(1), PROJECTILE_SPEED(1), PROJECTILE_ACCURACY(1);

    private final float defaultValue;

    GearProperties(float defaultValue) { this.defaultValue = defaultValue; }

    public float getDefaultValue() { return defaultValue; }
}
