/*
 * Registers the gear types in a custom registry, each giving the part types it requires, the
 * optional tip and upgrade parts, and, for the pickaxe only, the block tag it can mine. GearData
 * later reads that tag to give the stack a mining rule.
 */
package net.pelneno.gear.setup.gear;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.item.GearType;
import net.pelneno.gear.api.part.PartType;
import org.jspecify.annotations.Nullable;

public final class GearTypes {
    public static final DeferredRegister<GearType> GEAR_TYPES = DeferredRegister.create(ResourceKey.createRegistryKey(SilentGear.getId("gear_type")), SilentGear.MOD_ID);

    /**
     * The lists hold PartTypes holders rather than resolved part types, so they can be built at
     * class load before the part-type registry has fired.
     */
    private static final List<Supplier<PartType>> HANDLED = List.of(PartTypes.MAIN, PartTypes.ROD), RANGED = List.of(PartTypes.MAIN, PartTypes.ROD, PartTypes.CORD);

    /**
     * ALL requires no parts and has no tag; SgItems gives it to parts that fit any gear. Only
     * PICKAXE sets a tag, so only pickaxes get a TOOL component from GearData.
     */
    public static final DeferredHolder<GearType, GearType> ALL = register("all", List.of(), null), SWORD = register("sword", HANDLED, null),
            PICKAXE = register("pickaxe", HANDLED, BlockTags.MINEABLE_WITH_PICKAXE), SICKLE = register("sickle", HANDLED, null),
            HELMET = register("helmet", List.of(PartTypes.MAIN), null), SHIELD = register("shield", HANDLED, null), BOW = register("bow", RANGED, null),
            CROSSBOW = register("crossbow", RANGED, null), ARROW = register("arrow", List.of(PartTypes.MAIN, PartTypes.ROD, PartTypes.FLETCHING), null);

    private GearTypes() {}

    /** Besides its own parts, any gear may take a tip and upgrades. */
    private static DeferredHolder<GearType, GearType> register(String name, List<Supplier<PartType>> requiredParts, @Nullable TagKey<Block> harvestBlocks) {
        // The supplier runs at registration, not here; a null harvestBlocks becomes an empty
        // Optional.
        return GEAR_TYPES.register(name, () -> new GearType(requiredParts, List.of(PartTypes.TIP, PartTypes.UPGRADE), Optional.ofNullable(harvestBlocks)));
    }
}
