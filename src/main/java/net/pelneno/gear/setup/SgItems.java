/*
 * Registers the mod's items through one deferred register: simple materials and foods as plain
 * items, an alloy item, one plain item per CraftingItems constant, and part items for the part
 * types that fit any gear. The static block runs when the class loads, so these suppliers are
 * queued before the register fires like the named fields.
 */
package net.pelneno.gear.setup;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.item.*;
import net.pelneno.gear.setup.gear.*;

public final class SgItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, SilentGear.MOD_ID);

    public static final DeferredHolder<Item, Item> FLAX_SEEDS = ITEMS.register("flax_seeds", Item::new);
    public static final DeferredHolder<Item, Item> FLUFFY_SEEDS = ITEMS.register("fluffy_seeds", Item::new);
    public static final DeferredHolder<Item, Item> NETHER_BANANA = ITEMS.register("nether_banana", Item::new);
    public static final DeferredHolder<Item, Item> GOLDEN_NETHER_BANANA = ITEMS.register("golden_nether_banana", Item::new);
    public static final DeferredHolder<Item, Item> NETHERWOOD_CHARCOAL = ITEMS.register("netherwood_charcoal", Item::new);
    public static final DeferredHolder<Item, CompoundMaterialItem> CRUDE_ALLOY = ITEMS.register("crude_alloy", CompoundMaterialItem::new);

    static {
        // Items for the two block ids are made with Item::new, so they carry the same names as the
        // SgBlocks entries without being built from those blocks.
        ITEMS.register("netherwood_sapling", Item::new);
        ITEMS.register("netherwood_charcoal_block", Item::new);
        // Each CraftingItems constant becomes a plain item named by getName(); two constants
        // giving the same name would fail as a duplicate registration.
        for (var item : CraftingItems.values()) ITEMS.register(item.getName(), Item::new);
        // Parts that fit any gear
        for (var part : List.of(PartTypes.ROD, PartTypes.CORD, PartTypes.TIP, PartTypes.FLETCHING)) {
            // The item id is the path of the part type's key, e.g. PartTypes.ROD gives "rod". Each
            // lambda captures its own part, and GearTypes.ALL, which requires no parts, is passed
            // as the gear the part fits.
            ITEMS.register(part.getKey().location().getPath(), () -> new CompoundPartItem(part, GearTypes.ALL));
        }
    }

    private SgItems() {}
}
