// Stand-in for Minecraft: the slots in which an item's modifier applies.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY, MAINHAND;

    public boolean test(EquipmentSlot slot) { return this == ANY || name().equals(slot.name()); }
}
