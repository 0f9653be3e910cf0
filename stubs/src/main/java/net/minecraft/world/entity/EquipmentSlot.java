/** Stand-in for Minecraft: the equipment slots that are named. */
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND
}
