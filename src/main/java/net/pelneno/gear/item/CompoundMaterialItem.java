/*
 * An item for a compound material whose stack stores its component materials in a data component.
 */
package net.pelneno.gear.item;

import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.setup.SgDataComponents;

/** An item of a compound material, such as a crude alloy, which has the item's id, holding the materials it is made of. */
public class CompoundMaterialItem extends Item {
    public ItemStack create(List<MaterialInstance> materials) {
        var stack = new ItemStack(this);
        // Copies the list, so later changes to the caller's list leave the stack as made.
        stack.set(SgDataComponents.MATERIALS.get(), List.copyOf(materials));
        return stack;
    }
}
