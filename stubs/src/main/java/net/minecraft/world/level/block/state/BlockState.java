// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
    public boolean is(HolderSet<Block> blocks) { return blocks.stream().anyMatch(holder -> holder.value() == block); }
}
