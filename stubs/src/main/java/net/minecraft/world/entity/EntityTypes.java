/** Stand-in for Minecraft: the entity types that the mod names. */
package net.minecraft.world.entity;

public final class EntityTypes {
    public static final EntityType<LivingEntity> IRON_GOLEM = new EntityType<>(level -> new LivingEntity(level, 1.4f, 2.7f, 100));

    private EntityTypes() {
    }
}
