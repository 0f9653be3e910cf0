package net.pelneno.gear.setup;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.item.*;
import net.pelneno.gear.setup.gear.*;

public final class SgItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(SilentGear.MOD_ID);

    public static final DeferredItem<Item> FLAX_SEEDS = ITEMS.registerItem("flax_seeds", Item::new);
    public static final DeferredItem<Item> FLUFFY_SEEDS = ITEMS.registerItem("fluffy_seeds", Item::new);
    public static final DeferredItem<Item> NETHER_BANANA = ITEMS.registerItem("nether_banana", Item::new);
    public static final DeferredItem<Item> GOLDEN_NETHER_BANANA = ITEMS.registerItem("golden_nether_banana", Item::new);
    public static final DeferredItem<Item> NETHERWOOD_CHARCOAL = ITEMS.registerItem("netherwood_charcoal", Item::new);
    public static final DeferredItem<CompoundMaterialItem> CRUDE_ALLOY = ITEMS.registerItem("crude_alloy", () -> new CompoundMaterialItem(DataResource.material("crude_alloy")));

    // Parts that fit any gear; each gear set has its own main part
    public static final DeferredItem<CompoundPartItem> ROD = ITEMS.registerItem("rod", () -> new CompoundPartItem(PartTypes.ROD, GearTypes.ALL));
    public static final DeferredItem<CompoundPartItem> CORD = ITEMS.registerItem("cord", () -> new CompoundPartItem(PartTypes.CORD, GearTypes.ALL));
    public static final DeferredItem<CompoundPartItem> TIP = ITEMS.registerItem("tip", () -> new CompoundPartItem(PartTypes.TIP, GearTypes.ALL));
    public static final DeferredItem<CompoundPartItem> FLETCHING = ITEMS.registerItem("fletching", () -> new CompoundPartItem(PartTypes.FLETCHING, GearTypes.ALL));

    static {
        // The blocks' items share their ids
        ITEMS.registerItem("netherwood_sapling", Item::new);
        ITEMS.registerItem("netherwood_charcoal_block", Item::new);
        for (var item : CraftingItems.values()) ITEMS.registerItem(item.getName(), Item::new);
    }

    private SgItems() {}
}
