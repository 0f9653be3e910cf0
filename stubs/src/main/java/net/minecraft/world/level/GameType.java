/** Stand-in for Minecraft: the game modes that are named. */
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL
}
