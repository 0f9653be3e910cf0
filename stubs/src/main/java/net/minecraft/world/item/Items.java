// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air", new Item()), ARROW = register("arrow", new ArrowItem()), BOW = register("bow", new BowItem());
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem()), IRON_INGOT = register("iron_ingot", new Item()), OAK_PLANKS = register("oak_planks", new Item());

    static {
        List.of("gold_ingot", "copper_ingot", "string", "feather", "flint", "diamond").forEach(name -> register(name, new Item()));
    }

    private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item).value(); }
}
