// Stand-in for Minecraft: equipment slots in use.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND }
