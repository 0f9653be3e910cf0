// Stand-in for Minecraft: game modes in use.
package net.minecraft.world.level;

public enum GameType { SURVIVAL }
