package net.pelneno.gear.item;

import java.util.List;
import net.minecraft.world.item.*;
import net.pelneno.gear.api.material.Material;
import net.pelneno.gear.api.util.DataResource;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.setup.SgDataComponents;

public class CompoundMaterialItem extends Item {
    private final DataResource<Material> material;

    public CompoundMaterialItem(DataResource<Material> material) { this.material = material; }

    public DataResource<Material> getMaterial() { return material; }

    public ItemStack create(List<MaterialInstance> materials) {
        var stack = new ItemStack(this);
        stack.set(SgDataComponents.MATERIALS.get(), List.copyOf(materials));
        return stack;
    }
}
