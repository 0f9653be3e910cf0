package net.pelneno.gear.util;

import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.trait.Trait;
import net.pelneno.gear.gear.trait.TraitInstance;

public final class TraitHelper {
    private TraitHelper() {
    }

    /**
     * The traits that the gear's parts give it.
     */
    public static Stream<TraitInstance> getTraits(ItemStack gear) {
        return GearData.getConstruction(gear).parts().stream().flatMap(part -> part.getTraits().stream());
    }

    public static boolean hasTrait(ItemStack gear, DataResource<Trait> trait) {
        return getTraits(gear).anyMatch(instance -> instance.trait().equals(trait));
    }
}
