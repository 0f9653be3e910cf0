/*
 * Crafting logic that swaps parts on a gear item: the grid must hold exactly one gear stack plus
 * one or more part items, and the result is a copy of the gear in which each new part replaces any
 * old part of the same type. matches must pass before assemble, because assemble takes every
 * non-gear stack as a known part.
 */
package net.pelneno.gear.crafting.recipe;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.gear.part.PartInstance;
import net.pelneno.gear.util.GearData;
import org.jetbrains.annotations.Nullable;

public final class GearPartSwapRecipe {
    public static final GearPartSwapRecipe INSTANCE = new GearPartSwapRecipe();

    private GearPartSwapRecipe() {}

    public boolean matches(CraftingInput input, Level level) {
        // Collects every gear stack, so a grid with two gear items fails the size check below.
        var gear = input.items().stream().filter(stack -> stack.getItem() instanceof GearItem).toList();
        var parts = getParts(input);
        // Every non-empty, non-gear stack must be a loaded part whose type the gear type lists as
        // required or optional; a single unknown item rejects the whole grid.
        return gear.size() == 1 && !parts.isEmpty() && parts.stream().allMatch(part -> part != null && ((GearItem) gear.get(0).getItem()).getGearType().canHavePart(part.getType()));
    }

    public ItemStack assemble(CraftingInput input) {
        // Copied with count 1 so the input stack is untouched and the result is a single item.
        var gear = input.items().stream().filter(stack -> stack.getItem() instanceof GearItem).findFirst().orElseThrow().copyWithCount(1);
        var parts = new ArrayList<>(GearData.getConstruction(gear).parts());
        var newParts = getParts(input);
        for (var part : newParts) {
            // Old parts of the same type are removed first; two new parts of one type leave only
            // the last one.
            parts.removeIf(old -> old.getType() == part.getType());
            parts.add(part);
        }
        GearData.writeConstructionParts(gear, parts);
        // Stats are recalculated after the parts are written, so onAddToGear sees the new max
        // damage.
        GearData.recalculateGearData(gear, null);
        newParts.forEach(part -> part.onAddToGear(gear));
        return gear;
    }

    private static List<@Nullable PartInstance> getParts(CraftingInput input) {
        return input.items().stream().filter(stack -> !stack.isEmpty() && !(stack.getItem() instanceof GearItem)).map(PartInstance::from).toList();
    }
}
