package net.pelneno.gear.setup;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.api.item.GearType;
import net.pelneno.gear.item.CompoundPartItem;
import net.pelneno.gear.item.gear.GearArrowItem;
import net.pelneno.gear.item.gear.GearBowItem;
import net.pelneno.gear.item.gear.GearCrossbowItem;
import net.pelneno.gear.item.gear.SimpleGearItem;
import net.pelneno.gear.setup.gear.GearTypes;
import net.pelneno.gear.setup.gear.PartTypes;

/**
 * Each gear item, named after its gear type, and its main part item.
 */
public final class GearItemSets {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(SilentGear.MOD_ID);

    public static final GearItemSet<SimpleGearItem> SWORD = register("sword", GearTypes.SWORD, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> PICKAXE = register("pickaxe", GearTypes.PICKAXE, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> SICKLE = register("sickle", GearTypes.SICKLE, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> HELMET = register("helmet", GearTypes.HELMET, SimpleGearItem::new);
    public static final GearItemSet<SimpleGearItem> SHIELD = register("shield", GearTypes.SHIELD, SimpleGearItem::new);
    public static final GearItemSet<GearBowItem> BOW = register("bow", GearTypes.BOW, GearBowItem::new);
    public static final GearItemSet<GearCrossbowItem> CROSSBOW = register("crossbow", GearTypes.CROSSBOW, GearCrossbowItem::new);
    public static final GearItemSet<GearArrowItem> ARROW = register("arrow", GearTypes.ARROW, GearArrowItem::new);

    private GearItemSets() {
    }

    private static <I extends Item & GearItem> GearItemSet<I> register(String name, Supplier<GearType> gearType, Supplier<I> gearItem) {
        ITEMS.registerItem(name + "_main_part", () -> new CompoundPartItem(PartTypes.MAIN, gearType));
        return new GearItemSet<>(ITEMS.registerItem(name, gearItem));
    }

    public record GearItemSet<I extends Item & GearItem>(DeferredItem<I> item) {
        public I gearItem() {
            return item.get();
        }
    }
}
