/*
 * Computes mining speed and attribute modifiers for gear stacks, both depending on whether the
 * stack counts as broken. getAttributeModifiers puts the attack damage stat and whatever each
 * trait effect adds into one builder.
 */
package net.pelneno.gear.util;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.state.BlockState;
import net.pelneno.gear.SilentGear;
import net.pelneno.gear.api.traits.TraitActionContext;
import net.pelneno.gear.setup.gear.GearProperties;

public final class GearHelper {
    private GearHelper() {}

    /**
     * Broken means at most one use left: with max damage 250, a damage value of 249 or more
     * counts. Stacks that can't take damage are never broken.
     */
    public static boolean isBroken(ItemStack gear) { return gear.isDamageableItem() && gear.getDamageValue() >= gear.getMaxDamage() - 1; }

    public static float getDestroySpeed(ItemStack gear, BlockState state) {
        var tool = gear.get(DataComponents.TOOL);
        // Broken gear mines at 0.1 on every block; otherwise the TOOL component decides, and a
        // stack without one mines at 1.
        return isBroken(gear) ? 0.1f : tool != null ? tool.getMiningSpeed(state) : 1;
    }

    public static ItemAttributeModifiers getAttributeModifiers(ItemStack gear) {
        var builder = ItemAttributeModifiers.builder();
        float attackDamage = GearData.getProperties(gear).getNumber(GearProperties.ATTACK_DAMAGE);
        // The damage modifier is added for the main hand only, and skipped when the gear is broken
        // or the stat is zero or below.
        if (!isBroken(gear) && attackDamage > 0) {
            builder.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(SilentGear.getId("gear_attack_damage"), attackDamage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        }
        TraitHelper.getTraits(gear).forEach(instance -> {
            var trait = instance.trait().get();
            // Traits whose data hasn't resolved are skipped; the rest let each effect add to the
            // builder even on broken gear, with no player in the context.
            if (trait != null) trait.effects().forEach(effect -> effect.onGetAttributeModifiers(new TraitActionContext(null, trait, instance.level(), gear), builder));
        });
        return builder.build();
    }
}
