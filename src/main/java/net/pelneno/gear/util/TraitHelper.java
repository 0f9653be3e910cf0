/*
 * Lists a gear stack's trait instances by flattening those of each part, so a trait carried by two
 * parts appears twice; both methods find nothing on a stack without parts.
 */
package net.pelneno.gear.util;

import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.trait.Trait;

public final class TraitHelper {
    private TraitHelper() {}

    public static Stream<Trait.Instance> getTraits(ItemStack gear) { return GearData.getConstruction(gear).parts().stream().flatMap(part -> part.getTraits().stream()); }

    public static boolean hasTrait(ItemStack gear, DataResource<Trait> trait) { return getTraits(gear).anyMatch(instance -> instance.trait().equals(trait)); }
}
