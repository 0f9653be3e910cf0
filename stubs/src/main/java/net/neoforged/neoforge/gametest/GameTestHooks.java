// Stand-in for NeoForge: game tests are on when the neoforge.enableGameTest property is true.
package net.neoforged.neoforge.gametest;

public final class GameTestHooks {
    public static boolean isGametestEnabled() { return Boolean.getBoolean("neoforge.enableGameTest"); }
}
