// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
    public static final Block STONE = BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace("stone"), new Block()).value();
}
