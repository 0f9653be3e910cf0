// Stand-in for Minecraft.
package net.minecraft.world.entity;

/**
 * Minecraft has more groups.
 */
public enum EquipmentSlotGroup {
    ANY, MAINHAND;

    public boolean test(EquipmentSlot slot) { return this == ANY || name().equals(slot.name()); }
}
