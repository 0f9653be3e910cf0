// Stand-in for Minecraft: the vanilla items that the mod and its data name.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air", new Item()), ARROW = register("arrow", new ArrowItem());
    public static final Item BOW = register("bow", new BowItem()), CROSSBOW = register("crossbow", new CrossbowItem());

    static {
        List.of("iron_ingot", "gold_ingot", "copper_ingot", "oak_planks", "string", "feather", "flint", "diamond").forEach(name -> register(name, new Item()));
    }

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item);
        return item;
    }
}
