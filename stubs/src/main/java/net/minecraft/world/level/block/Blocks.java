// Stand-in for Minecraft: vanilla blocks in use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
    public static final Block STONE = BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace("stone"), new Block()).value();
}
