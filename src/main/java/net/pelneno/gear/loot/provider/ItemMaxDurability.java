/*
 * A loot number provider that gives the max damage of the stack in the loot context, so loot can
 * scale with how durable the item is.
 */
package net.pelneno.gear.loot.provider;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;

public enum ItemMaxDurability implements ContextIntProvider {
    INSTANCE;

    @Override
    public int getInt(LootContext context) { return context.stack().getMaxDamage(); }
}
