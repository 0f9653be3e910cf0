// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft's Tool, every rule here has a speed, so the first matching rule decides.
 */
public record Tool(List<Rule> rules, float defaultMiningSpeed) {
    public float getMiningSpeed(BlockState state) { return rules.stream().filter(rule -> state.is(rule.blocks())).findFirst().map(Rule::speed).orElse(defaultMiningSpeed); }
    public record Rule(HolderSet<Block> blocks, float speed) {}
}
