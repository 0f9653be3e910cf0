// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number.floats;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;

public final class ContextFloatProviders {
    public static final ResourceKey<ContextFloatProvider> COOKING_DEFAULT_SPEED_MULTIPLIER = ResourceKey.create(Registries.CONTEXT_FLOAT_PROVIDER, Identifier.withDefaultNamespace("cooking/default_speed_multiplier"));

    public static void bootstrap(BootstrapContext<ContextFloatProvider> context) { context.register(COOKING_DEFAULT_SPEED_MULTIPLIER, loot -> 1); }
}
