/*
 * Reads and writes the gear item components and rebuilds a gear's stats from its parts. A stack's
 * Construction lists its parts; recalculateGearData averages the materials of its main parts into
 * Properties, stores them, then derives the stack's max damage and, for gear types with a harvest
 * tag, its mining rule. Readers never get null: a missing component yields an empty record, whose
 * getNumber falls back to each property's default.
 */
package net.pelneno.gear.util;

import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.pelneno.gear.api.item.GearItem;
import net.pelneno.gear.gear.material.MaterialInstance;
import net.pelneno.gear.gear.part.PartInstance;
import net.pelneno.gear.setup.SgDataComponents;
import net.pelneno.gear.setup.gear.*;
import org.jetbrains.annotations.Nullable;

public final class GearData {
    private GearData() {}

    /**
     * A stack without the component gets a fresh empty record that is not stored on it;
     * getProperties below works the same way.
     */
    public static Construction getConstruction(ItemStack gear) { return gear.getOrDefault(SgDataComponents.GEAR_CONSTRUCTION.get(), new Construction(List.of())); }

    /**
     * The list is copied, so later changes to the caller's list don't reach the stack; stats are
     * not rebuilt here, so call recalculateGearData after writing.
     */
    public static void writeConstructionParts(ItemStack gear, List<PartInstance> parts) { gear.set(SgDataComponents.GEAR_CONSTRUCTION.get(), new Construction(List.copyOf(parts))); }

    public static Properties getProperties(ItemStack gear) { return gear.getOrDefault(SgDataComponents.GEAR_PROPERTIES.get(), new Properties(Map.of())); }

    /** From the main parts' materials; while a part is not loaded, the gear keeps what it had. */
    public static void recalculateGearData(ItemStack gear, @Nullable Player player) {
        var parts = getConstruction(gear).parts();
        // Stops without changing the stack when the item isn't gear or any part's data has not
        // resolved; an empty part list passes this check.
        if (!(gear.getItem() instanceof GearItem item) || parts.stream().anyMatch(part -> part.part().get() == null)) return;
        // Only MAIN parts count, so rods, cords and other parts add no stats here;
        // averageProperties receives one flat list of every main part's materials.
        var properties = new Properties(MaterialInstance.averageProperties(parts.stream().filter(part -> part.getType() == PartTypes.MAIN.get()).flatMap(part -> part.materials().stream()).toList()));
        gear.set(SgDataComponents.GEAR_PROPERTIES.get(), properties);
        // Max damage is durability rounded to the nearest int, e.g. 250.4 gives 250 and 250.5
        // gives 251; with no durability stat it is 0.
        gear.set(DataComponents.MAX_DAMAGE, Math.round(properties.getNumber(GearProperties.DURABILITY)));
        // Only a gear type with a harvest tag gets a rule, one for every block in that tag at the
        // harvest speed (1 by default); getOrThrow fails if the tag is not bound.
        item.getGearType().harvestBlocks().ifPresent(blocks -> gear.set(DataComponents.TOOL,
                new Tool(List.of(new Tool.Rule(BuiltInRegistries.BLOCK.getOrThrow(blocks), properties.getNumber(GearProperties.HARVEST_SPEED))), 1)));
    }

    public record Construction(List<PartInstance> parts) {}

    public record Properties(Map<GearProperties, Float> values) {
        /**
         * e.g. a Properties without PROJECTILE_SPEED yields 1 and one without ATTACK_DAMAGE yields
         * 0.
         */
        public float getNumber(GearProperties property) { return values.getOrDefault(property, property.getDefaultValue()); }
    }
}
