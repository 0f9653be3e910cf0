// Stand-in for Minecraft: compost chances in percent; burn times over the furnace's factor.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.predicates.LootPredicates;

public final class ContextIntProviders {
    public static final ResourceKey<ContextIntProvider> COMPOSTABLE_LOW = key("compostable/low"), COMPOSTABLE_LOW_MEDIUM = key("compostable/low_medium"),
            COMPOSTABLE_MEDIUM_HIGH = key("compostable/medium_high"), COMPOSTABLE_ALWAYS_ADD_ONE = key("compostable/always_add_one"),
            COOKING_NORMAL_BURN_TIME_REDUCTION_FACTOR = key("cooking/normal_factor"), COOKING_FAST_BURN_TIME_REDUCTION_FACTOR = key("cooking/fast_factor"),
            COOKING_TIME_WOOD_SLABS = key("cooking/time_wood_slabs");

    private static ResourceKey<ContextIntProvider> key(String path) { return ResourceKey.create(Registries.CONTEXT_INT_PROVIDER, Identifier.withDefaultNamespace(path)); }
    public static Holder<ContextIntProvider> exactly(int value) { return Holder.direct(context -> value); }
    public static Holder<ContextIntProvider> mul(Holder<? extends ContextIntProvider> a, Holder<? extends ContextIntProvider> b) {
        return Holder.direct(context -> a.value().getInt(context) * b.value().getInt(context));
    }
    public static Holder<ContextIntProvider> div(Holder<? extends ContextIntProvider> a, Holder<? extends ContextIntProvider> b) {
        return Holder.direct(context -> a.value().getInt(context) / b.value().getInt(context));
    }
    public static void bootstrap(BootstrapContext<ContextIntProvider> context) {
        Map.of(COMPOSTABLE_LOW, 30, COMPOSTABLE_LOW_MEDIUM, 50, COMPOSTABLE_MEDIUM_HIGH, 85, COMPOSTABLE_ALWAYS_ADD_ONE, 100).forEach((key, chance) -> context.register(key, exactly(chance).value()));
        var normal = context.register(COOKING_NORMAL_BURN_TIME_REDUCTION_FACTOR, exactly(1).value());
        var fast = context.register(COOKING_FAST_BURN_TIME_REDUCTION_FACTOR, exactly(2).value());
        var fastFurnace = context.lookup(Registries.PREDICATE).getOrThrow(LootPredicates.FAST_FURNACE);
        context.register(COOKING_TIME_WOOD_SLABS, div(exactly(150), Holder.direct(new ConditionalValue(fastFurnace, fast, normal))).value());
    }
}
