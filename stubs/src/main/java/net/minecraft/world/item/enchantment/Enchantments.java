// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> POWER = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("power"));

    /**
     * Only Power is registered here, while Minecraft's bootstrap registers every vanilla
     * enchantment.
     */
    public static void bootstrap(BootstrapContext<Enchantment> context) { context.register(POWER, new Enchantment(level -> 0.5 * level + 0.5)); }
}
