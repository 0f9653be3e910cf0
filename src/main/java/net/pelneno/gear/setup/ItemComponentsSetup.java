/*
 * Registers data-driven burn-time providers and attaches compost and furnace-fuel components to
 * this mod's seeds, plant drops, netherwood items and charcoal. During data bootstrap,
 * bootstrapContextIntProviders stores three burn-time providers under this class's keys. Each
 * provider divides a base tick count by a value chosen by the fast-furnace predicate. At runtime,
 * onModifyDefaultComponents sets COMPOSTABLE and COOKING_FUEL components that refer to those
 * providers by key rather than by value.
 */
package net.pelneno.gear.setup;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.Compostable;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootPredicates;
import net.minecraft.world.level.storage.loot.providers.number.floats.ContextFloatProviders;
import net.minecraft.world.level.storage.loot.providers.number.ints.ConditionalValue;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.item.CraftingItems;
import net.pelneno.gear.loot.provider.ItemMaxDurability;

@EventBusSubscriber(modid = "silentgear")
public final class ItemComponentsSetup {
    /**
     * Ids are resolved under the mod's namespace through SilentGear.getId. The fuel components
     * below name the two charcoal keys.
     */
    public static final ResourceKey<ContextIntProvider> COOKING_TIME_NETHERWOOD_CHARCOAL = key("cooking/time_netherwood_charcoal");
    public static final ResourceKey<ContextIntProvider> COOKING_TIME_NETHERWOOD_CHARCOAL_BLOCK = key("cooking/time_netherwood_charcoal_block");
    public static final ResourceKey<ContextIntProvider> COOKING_TIME_FLAMMABLE_GEAR = key("cooking/time_flammable_gear");

    // One durability = 4 ticks of burn time, before the furnace reduction factor
    public static final int FLAMMABLE_GEAR_TICKS_PER_DURABILITY = 4;

    /**
     * Holds only static members and is never instantiated.
     */
    private ItemComponentsSetup() {
    }

    private static ResourceKey<ContextIntProvider> key(String path) {
        return ResourceKey.create(Registries.CONTEXT_INT_PROVIDER, SilentGear.getId(path));
    }

    /**
     * Predicate and provider lookups are taken once and shared by every register call. The
     * getOrThrow calls in cooking fail if the fast-furnace predicate or either reduction-factor
     * entry is absent from them.
     */
    public static void bootstrapContextIntProviders(BootstrapContext<ContextIntProvider> context) {
        var predicates = context.lookup(Registries.PREDICATE);
        var ints = context.lookup(Registries.CONTEXT_INT_PROVIDER);
        // The charcoal block's 24000 is ten times the 2400 of a single charcoal; both pass through
        // the same division.
        context.register(COOKING_TIME_NETHERWOOD_CHARCOAL, cooking(predicates, ints, 2400));
        context.register(COOKING_TIME_NETHERWOOD_CHARCOAL_BLOCK, cooking(predicates, ints, 24000));
        // Burn time scales with each stack's maximum durability, multiplied by the
        // ticks-per-durability constant, and is then divided like the fixed values.
        context.register(COOKING_TIME_FLAMMABLE_GEAR, cooking(predicates, ints,
                ContextIntProviders.mul(
                        Holder.direct(ItemMaxDurability.INSTANCE),
                        ContextIntProviders.exactly(FLAMMABLE_GEAR_TICKS_PER_DURABILITY)
                )));
    }

    /**
     * Wraps a fixed tick count as a provider so that fixed and computed burn times share one
     * division path.
     */
    private static ContextIntProvider cooking(HolderGetter<LootItemCondition> predicates, HolderGetter<ContextIntProvider> ints, int ticks) {
        return cooking(predicates, ints, ContextIntProviders.exactly(ticks));
    }

    private static ContextIntProvider cooking(HolderGetter<LootItemCondition> predicates, HolderGetter<ContextIntProvider> ints, Holder<ContextIntProvider> ticks) {
        // The divisor is the fast reduction factor when the fast-furnace predicate holds, and the
        // normal factor otherwise.
        var fast = Holder.direct(new ConditionalValue(predicates.getOrThrow(LootPredicates.FAST_FURNACE), ints.getOrThrow(ContextIntProviders.COOKING_FAST_BURN_TIME_REDUCTION_FACTOR), ints.getOrThrow(ContextIntProviders.COOKING_NORMAL_BURN_TIME_REDUCTION_FACTOR)));
        // Unwraps the holder returned by div so the provider can be registered directly.
        return ContextIntProviders.div(ticks, fast).value();
    }

    /**
     * Each helper call queues one change to an item's default components. Items not listed keep
     * their defaults.
     */
    @SubscribeEvent
    public static void onModifyDefaultComponents(ModifyDefaultComponentsEvent event) {
        compostable(event, SgItems.FLAX_SEEDS, ContextIntProviders.COMPOSTABLE_LOW);
        compostable(event, SgItems.FLUFFY_SEEDS, ContextIntProviders.COMPOSTABLE_LOW);

        compostable(event, CraftingItems.FLAX_FIBER, ContextIntProviders.COMPOSTABLE_LOW_MEDIUM);
        compostable(event, CraftingItems.FLAX_FLOWERS, ContextIntProviders.COMPOSTABLE_LOW_MEDIUM);
        compostable(event, CraftingItems.FLUFFY_PUFF, ContextIntProviders.COMPOSTABLE_LOW_MEDIUM);

        compostable(event, SgBlocks.NETHERWOOD_SAPLING, ContextIntProviders.COMPOSTABLE_LOW);
        compostable(event, SgItems.NETHER_BANANA, ContextIntProviders.COMPOSTABLE_MEDIUM_HIGH);
        // The golden banana uses the always-add-one compost level, unlike the other entries.
        compostable(event, SgItems.GOLDEN_NETHER_BANANA, ContextIntProviders.COMPOSTABLE_ALWAYS_ADD_ONE);

        // The stick reuses the wood-slab burn-time key. Both charcoal items use keys registered in
        // bootstrapContextIntProviders.
        fuel(event, CraftingItems.NETHERWOOD_STICK, ContextIntProviders.COOKING_TIME_WOOD_SLABS);
        fuel(event, SgItems.NETHERWOOD_CHARCOAL, COOKING_TIME_NETHERWOOD_CHARCOAL);
        fuel(event, SgBlocks.NETHERWOOD_CHARCOAL_BLOCK, COOKING_TIME_NETHERWOOD_CHARCOAL_BLOCK);
    }

    private static void compostable(ModifyDefaultComponentsEvent event, ItemLike item, ResourceKey<ContextIntProvider> layers) {
        // Only the key is stored, so the compost chance is resolved from the registry when it is
        // used.
        event.modify(item, (builder, context, holder) ->
                builder.set(DataComponents.COMPOSTABLE, new Compostable(layers)));
    }

    private static void fuel(ModifyDefaultComponentsEvent event, ItemLike item, ResourceKey<ContextIntProvider> burnTime) {
        event.modify(item, (builder, context, holder) ->
                builder.set(DataComponents.COOKING_FUEL, new CookingFuel(burnTime, ContextFloatProviders.COOKING_DEFAULT_SPEED_MULTIPLIER)));
    }
}
