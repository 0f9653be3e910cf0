/*
 * Describes a kind of gear by the part types it must have, those it may have and an optional tag
 * of blocks it harvests; suppliers defer the part type lookups until use.
 */
package net.pelneno.gear.api.item;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.setup.gear.GearTypes;

public record GearType(List<Supplier<PartType>> requiredParts, List<Supplier<PartType>> optionalParts, Optional<TagKey<Block>> harvestBlocks) {
    /** ALL matches every gear type. */
    public boolean matches(GearType type) { return this == GearTypes.ALL.get() || this == type; }

    /**
     * Parts are compared by identity, so the supplier must yield the same registered PartType
     * object.
     */
    public boolean canHavePart(PartType partType) { return Stream.concat(requiredParts.stream(), optionalParts.stream()).anyMatch(part -> part.get() == partType); }
}
