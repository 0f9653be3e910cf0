// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number.floats;

import net.minecraft.world.level.storage.loot.LootContext;

public interface ContextFloatProvider {
    float getFloat(LootContext context);
}
