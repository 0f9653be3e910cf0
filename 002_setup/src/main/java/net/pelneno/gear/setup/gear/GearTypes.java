package net.pelneno.gear.setup.gear;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.item.GearType;
import net.pelneno.gear.api.part.PartType;
import org.jspecify.annotations.Nullable;

public final class GearTypes {
    public static final DeferredRegister<GearType> GEAR_TYPES = DeferredRegister.create(ResourceKey.createRegistryKey(SilentGear.getId("gear_type")), SilentGear.MOD_ID);

    /**
     * Parts that any gear may take besides its own.
     */
    private static final List<Supplier<PartType>> UPGRADES = List.of(PartTypes.TIP, PartTypes.UPGRADE);

    public static final DeferredHolder<GearType, GearType> ALL = register("all", List.of(), null);
    public static final DeferredHolder<GearType, GearType> SWORD = register("sword", List.of(PartTypes.MAIN, PartTypes.ROD), null);
    public static final DeferredHolder<GearType, GearType> PICKAXE = register("pickaxe", List.of(PartTypes.MAIN, PartTypes.ROD), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final DeferredHolder<GearType, GearType> SICKLE = register("sickle", List.of(PartTypes.MAIN, PartTypes.ROD), null);
    public static final DeferredHolder<GearType, GearType> HELMET = register("helmet", List.of(PartTypes.MAIN), null);
    public static final DeferredHolder<GearType, GearType> SHIELD = register("shield", List.of(PartTypes.MAIN, PartTypes.ROD), null);
    public static final DeferredHolder<GearType, GearType> BOW = register("bow", List.of(PartTypes.MAIN, PartTypes.ROD, PartTypes.CORD), null);
    public static final DeferredHolder<GearType, GearType> CROSSBOW = register("crossbow", List.of(PartTypes.MAIN, PartTypes.ROD, PartTypes.CORD), null);
    public static final DeferredHolder<GearType, GearType> ARROW = register("arrow", List.of(PartTypes.MAIN, PartTypes.ROD, PartTypes.FLETCHING), null);

    private GearTypes() {
    }

    private static DeferredHolder<GearType, GearType> register(String name, List<Supplier<PartType>> requiredParts, @Nullable TagKey<Block> harvestBlocks) {
        return GEAR_TYPES.register(name, () -> new GearType(requiredParts, UPGRADES, Optional.ofNullable(harvestBlocks)));
    }
}
