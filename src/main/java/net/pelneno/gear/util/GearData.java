package net.pelneno.gear.util;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.gear.GearPropertiesData;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.gear.part.PartInstance;
import net.pelneno.gear.setup.SgDataComponents;
import net.pelneno.gear.setup.gear.GearProperties;
import net.pelneno.gear.setup.gear.PartTypes;
import org.jetbrains.annotations.Nullable;

public final class GearData {
    private GearData() {
    }

    public static Construction getConstruction(ItemStack gear) {
        return gear.getOrDefault(SgDataComponents.GEAR_CONSTRUCTION.get(), Construction.EMPTY);
    }

    public static void writeConstructionParts(ItemStack gear, List<PartInstance> parts) {
        gear.set(SgDataComponents.GEAR_CONSTRUCTION.get(), new Construction(List.copyOf(parts)));
    }

    public static GearPropertiesData getProperties(ItemStack gear) {
        return gear.getOrDefault(SgDataComponents.GEAR_PROPERTIES.get(), GearPropertiesData.EMPTY);
    }

    /**
     * Works out the gear's properties from the materials of its main parts, and its max damage and
     * tool from those. While any of its parts is not loaded, the gear keeps what it had.
     */
    public static void recalculateGearData(ItemStack gear, @Nullable Player player) {
        var parts = getConstruction(gear).parts();
        if (!(gear.getItem() instanceof GearItem item)) return;
        if (parts.stream().anyMatch(part -> part.part().get() == null)) {
            SilentGear.LOGGER.warn("Not recalculating {}: it has a part that is not loaded", gear);
            return;
        }
        var mainMaterials = parts.stream().filter(part -> part.getType() == PartTypes.MAIN.get()).flatMap(part -> part.materials().stream()).toList();
        var properties = new GearPropertiesData(MaterialInstance.averageProperties(mainMaterials));
        gear.set(SgDataComponents.GEAR_PROPERTIES.get(), properties);
        gear.set(DataComponents.MAX_DAMAGE, Math.round(properties.getNumber(GearProperties.DURABILITY)));
        item.getGearType().harvestBlocks().ifPresent(blocks -> gear.set(DataComponents.TOOL, new Tool(
                List.of(new Tool.Rule(BuiltInRegistries.BLOCK.getOrThrow(blocks), properties.getNumber(GearProperties.HARVEST_SPEED))), 1)));
    }

    public record Construction(List<PartInstance> parts) {
        public static final Construction EMPTY = new Construction(List.of());
    }
}
