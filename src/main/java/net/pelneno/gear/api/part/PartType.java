package net.pelneno.gear.api.part;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.pelneno.gear.api.item.GearType;
import net.pelneno.gear.item.CompoundPartItem;

public final class PartType {
    /**
     * The part item of this type for the gear type: its own main part, or a part that fits any gear.
     */
    public Optional<CompoundPartItem> getCompoundPartItem(GearType gearType) {
        return BuiltInRegistries.ITEM.stream()
                .filter(item -> item instanceof CompoundPartItem part && part.getPartType() == this && part.getGearType().matches(gearType))
                .map(CompoundPartItem.class::cast)
                .findFirst();
    }
}
