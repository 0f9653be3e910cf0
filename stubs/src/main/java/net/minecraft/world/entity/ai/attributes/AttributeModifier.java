// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import net.minecraft.resources.Identifier;

public record AttributeModifier(Identifier id, double amount, Operation operation) {
    /**
     * Returns the raw total, unlike Minecraft, which clamps it to the attribute's range.
     */
    public static double apply(double base, Collection<AttributeModifier> modifiers) {
        double value = base + sum(modifiers, Operation.ADD_VALUE), total = value * (1 + sum(modifiers, Operation.ADD_MULTIPLIED_BASE));
        for (var modifier : modifiers) if (modifier.operation == Operation.ADD_MULTIPLIED_TOTAL) total *= 1 + modifier.amount;
        return total;
    }
    private static double sum(Collection<AttributeModifier> modifiers, Operation operation) { return modifiers.stream().filter(m -> m.operation == operation).mapToDouble(AttributeModifier::amount).sum(); }
    public enum Operation { ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL }
}
