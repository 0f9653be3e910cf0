package net.pelneno.gear.setup;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.item.*;
import net.pelneno.gear.item.CompoundPartItem;
import net.pelneno.gear.item.gear.*;
import net.pelneno.gear.setup.gear.*;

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

    private GearItemSets() {}

    private static <I extends Item & GearItem> GearItemSet<I> register(String name, Supplier<GearType> gearType, Supplier<I> gearItem) {
        ITEMS.registerItem(name + "_main_part", () -> new CompoundPartItem(PartTypes.MAIN, gearType));
        return new GearItemSet<>(ITEMS.registerItem(name, gearItem));
    }

    public record GearItemSet<I extends Item & GearItem>(DeferredItem<I> item) {
        public I gearItem() { return item.get(); }
    }
}
