/** Stand-in for Minecraft: the vanilla blocks that the mod and its data name. */
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
    public static final Block STONE = new Block();

    static {
        BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace("stone"), STONE);
    }

    private Blocks() {
    }
}
