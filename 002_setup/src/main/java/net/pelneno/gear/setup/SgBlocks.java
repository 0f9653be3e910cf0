package net.pelneno.gear.setup;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.*;
import net.pelneno.gear.SilentGear;

public final class SgBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(SilentGear.MOD_ID);

    public static final DeferredBlock<Block> NETHERWOOD_SAPLING = BLOCKS.registerBlock("netherwood_sapling", Block::new);
    public static final DeferredBlock<Block> NETHERWOOD_CHARCOAL_BLOCK = BLOCKS.registerBlock("netherwood_charcoal_block", Block::new);

    private SgBlocks() {}
}
