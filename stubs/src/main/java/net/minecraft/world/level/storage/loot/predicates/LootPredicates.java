// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.LootContext;

public final class LootPredicates {
    public static final ResourceKey<LootItemCondition> FAST_FURNACE = ResourceKey.create(Registries.PREDICATE, Identifier.withDefaultNamespace("fast_furnace"));

    public static void bootstrap(BootstrapContext<LootItemCondition> context) { context.register(FAST_FURNACE, LootContext::fastFurnace); }
}
