/*
 * Declares each gear item together with its main part item, all in one deferred register that the
 * mod constructor attaches to its event bus. Each set registers a name_main_part compound part
 * item for the MAIN part type, then the gear item under the bare name, and keeps only the gear
 * item's holder. Touching ITEMS in the constructor loads the class, which runs every registration
 * here before the register is attached.
 */
package net.pelneno.gear.setup;

import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.item.*;
import net.pelneno.gear.item.CompoundPartItem;
import net.pelneno.gear.item.gear.*;
import net.pelneno.gear.setup.gear.*;

public final class GearItemSets {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, SilentGear.MOD_ID);

    /**
     * Field order is the order in which the items are registered.
     */
    public static final GearItemSet<SimpleGearItem> SWORD = register("sword", GearTypes.SWORD, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> PICKAXE = register("pickaxe", GearTypes.PICKAXE, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> SICKLE = register("sickle", GearTypes.SICKLE, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> HELMET = register("helmet", GearTypes.HELMET, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> SHIELD = register("shield", GearTypes.SHIELD, SimpleGearItem::new);
    public static final GearItemSet<GearBowItem> BOW = register("bow", GearTypes.BOW, GearBowItem::new);
    public static final GearItemSet<GearCrossbowItem> CROSSBOW = register("crossbow", GearTypes.CROSSBOW, GearCrossbowItem::new);
    public static final GearItemSet<GearArrowItem> ARROW = register("arrow", GearTypes.ARROW, GearArrowItem::new);

    private GearItemSets() {}

    private static <I extends Item & GearItem> GearItemSet<I> register(String name, Supplier<GearType> gearType, Supplier<I> gearItem) {
        // The gear type supplier is passed on unresolved; the part item reads it only when asked.
        ITEMS.register(name + "_main_part", () -> new CompoundPartItem(PartTypes.MAIN, gearType));
        return new GearItemSet<>(ITEMS.register(name, gearItem));
    }

    public record GearItemSet<I extends Item & GearItem>(DeferredHolder<Item, I> item) {
        /**
         * Resolves the holder, so it works only after items are registered.
         */
        public I gearItem() { return item.get(); }
    }
}
