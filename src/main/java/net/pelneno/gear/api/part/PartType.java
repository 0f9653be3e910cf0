/*
 * A part kind as a registry object with no fields; each query scans the item registry for a
 * matching compound part item.
 */
package net.pelneno.gear.api.part;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.pelneno.gear.api.item.GearType;
import net.pelneno.gear.item.CompoundPartItem;

public final class PartType {
    /**
     * Returns the first match in registry order; an item whose gear type is ALL fits any requested
     * gear type, and an empty result means no item fits.
     */
    public Optional<CompoundPartItem> getCompoundPartItem(GearType gearType) {
        return BuiltInRegistries.ITEM.stream().filter(item -> item instanceof CompoundPartItem part && part.getPartType() == this && part.getGearType().matches(gearType))
                .map(CompoundPartItem.class::cast).findFirst();
    }
}
