// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

import java.util.function.Function;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.Vec3;

public class GameTestHelper {
    private final Level level;
    boolean succeeded;

    public GameTestHelper(Level level) { this.level = level; }
    public Level getLevel() { return level; }
    public void succeed() { succeeded = true; }
    public RuntimeException assertionException(String message, Object... args) { return new IllegalStateException(args.length == 0 ? message : String.format(message, args)); }
    /**
     * Ignores gameType; Minecraft's mock player takes that game mode.
     */
    public Player makeMockPlayer(GameType gameType) { return new Player(level); }
    public <E extends Entity> E spawnWithNoFreeWill(Function<Level, E> type, Vec3 position) {
        var entity = type.apply(level);
        entity.snapTo(absoluteVec(position));
        level.addFreshEntity(entity);
        return entity;
    }
    /** Tests run at the world origin. */
    public Vec3 absoluteVec(Vec3 relative) { return relative; }
    public Vec3 relativeVec(Vec3 absolute) { return absolute; }
}
