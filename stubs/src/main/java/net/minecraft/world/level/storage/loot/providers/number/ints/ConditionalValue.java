// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import net.minecraft.core.Holder;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record ConditionalValue(Holder<LootItemCondition> condition, Holder<ContextIntProvider> ifTrue, Holder<ContextIntProvider> ifFalse) implements ContextIntProvider {
    public int getInt(LootContext context) { return (condition.value().test(context) ? ifTrue : ifFalse).value().getInt(context); }
}
