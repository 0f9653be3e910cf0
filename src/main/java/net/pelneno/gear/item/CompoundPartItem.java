/*
 * An item for one part type on one gear type whose stacks store a single material in a data
 * component; PartType scans the item registry for these to find the item for a gear type.
 */
package net.pelneno.gear.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.item.*;
import net.pelneno.gear.api.item.GearType;
import net.pelneno.gear.api.part.PartType;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.setup.SgDataComponents;

public class CompoundPartItem extends Item {
    /**
     * Suppliers defer the lookups until first use, so the item can be built before the part and
     * gear types are resolved.
     */
    private final Supplier<PartType> partType;
    private final Supplier<GearType> gearType;

    public CompoundPartItem(Supplier<PartType> partType, Supplier<GearType> gearType) {
        this.partType = partType;
        this.gearType = gearType;
    }

    public PartType getPartType() { return partType.get(); }

    public GearType getGearType() { return gearType.get(); }

    public ItemStack create(MaterialInstance material) {
        var stack = new ItemStack(this);
        // A stack made here always holds exactly one material.
        stack.set(SgDataComponents.MATERIALS.get(), List.of(material));
        return stack;
    }
}
