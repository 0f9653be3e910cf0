package net.pelneno.gear.crafting.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.gear.part.PartInstance;
import net.pelneno.gear.util.GearData;
import org.jetbrains.annotations.Nullable;

/**
 * One gear item and parts or upgrades that fit it: the parts replace those of the same type, or
 * are added.
 */
public final class GearPartSwapRecipe {
    public static final GearPartSwapRecipe INSTANCE = new GearPartSwapRecipe();

    private GearPartSwapRecipe() {
    }

    public boolean matches(CraftingInput input, Level level) {
        var gear = getGear(input);
        if (gear == null) return false;
        var gearType = ((GearItem) gear.getItem()).getGearType();
        var parts = getParts(input);
        return !parts.isEmpty() && parts.stream().allMatch(part -> part != null && gearType.canHavePart(part.getType()));
    }

    /**
     * One gear, even from a stack, with the new parts in.
     */
    public ItemStack assemble(CraftingInput input) {
        var gear = Objects.requireNonNull(getGear(input)).copyWithCount(1);
        var parts = new ArrayList<>(GearData.getConstruction(gear).parts());
        var newParts = getParts(input);
        for (var part : newParts) {
            parts.removeIf(old -> old.getType() == part.getType());
            parts.add(part);
        }
        GearData.writeConstructionParts(gear, parts);
        GearData.recalculateGearData(gear, null);
        newParts.forEach(part -> part.onAddToGear(gear));
        return gear;
    }

    @Nullable
    private static ItemStack getGear(CraftingInput input) {
        var gear = input.items().stream().filter(stack -> stack.getItem() instanceof GearItem).toList();
        return gear.size() == 1 ? gear.get(0) : null;
    }

    private static List<@Nullable PartInstance> getParts(CraftingInput input) {
        return input.items().stream().filter(stack -> !stack.isEmpty() && !(stack.getItem() instanceof GearItem)).map(PartInstance::from).toList();
    }
}
