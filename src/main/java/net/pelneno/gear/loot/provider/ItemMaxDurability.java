package net.pelneno.gear.loot.provider;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;

/**
 * The max durability of the context's item.
 */
public enum ItemMaxDurability implements ContextIntProvider {
    INSTANCE;

    @Override
    public int getInt(LootContext context) {
        return context.stack().getMaxDamage();
    }
}
