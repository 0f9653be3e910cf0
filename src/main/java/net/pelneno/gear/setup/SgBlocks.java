/*
 * Registers the mod's two blocks through a deferred register whose holders resolve only once
 * registration has run; SgItems registers plain items under the same two names.
 */
package net.pelneno.gear.setup;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;

public final class SgBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, SilentGear.MOD_ID);

    public static final DeferredHolder<Block, Block> NETHERWOOD_SAPLING = BLOCKS.register("netherwood_sapling", Block::new);
    public static final DeferredHolder<Block, Block> NETHERWOOD_CHARCOAL_BLOCK = BLOCKS.register("netherwood_charcoal_block", Block::new);

    private SgBlocks() {}
}
