package net.pelneno.gear.setup.gear;

import com.mojang.serialization.Codec;
import net.minecraft.util.StringRepresentable;

/** The numbers that materials give gear, by lower-case name, each with the default that gear without it has. */
public enum GearProperties implements StringRepresentable {
    DURABILITY(0), HARVEST_SPEED(1), ATTACK_DAMAGE(0), RANGED_DAMAGE(0), DRAW_SPEED(1), PROJECTILE_SPEED(1), PROJECTILE_ACCURACY(1);

    public static final Codec<GearProperties> CODEC = StringRepresentable.fromEnum(GearProperties::values);

    private final float defaultValue;

    GearProperties(float defaultValue) { this.defaultValue = defaultValue; }

    public float getDefaultValue() { return defaultValue; }
}
