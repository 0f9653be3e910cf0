// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.level.Level;

public final class EntityTypes {
    public static final Function<Level, LivingEntity> IRON_GOLEM = level -> new LivingEntity(level, 1.4f, 2.7f, 100);
}
