/*
 * Bundles what a trait effect needs when it acts: the player, which may be null, the trait, its
 * level and the gear stack.
 */
package net.pelneno.gear.api.traits;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.gear.trait.Trait;
import org.jetbrains.annotations.Nullable;

public record TraitActionContext(@Nullable Player player, Trait trait, int traitLevel, ItemStack gear) {
}
