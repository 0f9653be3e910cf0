package net.pelneno.gear.gear;

import java.util.Map;
import net.pelneno.gear.setup.gear.GearProperties;

/**
 * The properties that gear gets from its parts; a property it does not have has its default.
 */
public record GearPropertiesData(Map<GearProperties, Float> values) {
    public static final GearPropertiesData EMPTY = new GearPropertiesData(Map.of());

    public float getNumber(GearProperties property) {
        return values.getOrDefault(property, property.getDefaultValue());
    }
}
