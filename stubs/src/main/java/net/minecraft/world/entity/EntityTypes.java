// Stand-in for Minecraft: entity types in use, each as what makes an entity of it in a level.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.level.Level;

public final class EntityTypes {
    public static final Function<Level, LivingEntity> IRON_GOLEM = level -> new LivingEntity(level, 1.4f, 2.7f, 100);
}
