package net.pelneno.gear.setup.gear;

/** The numbers that materials give gear, by lower-case name, each with the default that gear without it has. */
public enum GearProperties {
    DURABILITY(0), HARVEST_SPEED(1), ATTACK_DAMAGE(0), RANGED_DAMAGE(0), DRAW_SPEED(1), PROJECTILE_SPEED(1), PROJECTILE_ACCURACY(1);

    private final float defaultValue;

    GearProperties(float defaultValue) { this.defaultValue = defaultValue; }

    public float getDefaultValue() { return defaultValue; }
}
