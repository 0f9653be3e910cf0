// Stand-in for Minecraft: the game test server, the start. It loads the mods, starts the server, runs each registered test through its function, prints a line per test and the totals, and exits non-zero when a required test fails.
package net.minecraft.gametest.framework;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import org.jetbrains.annotations.Nullable;

public final class GameTestServer {
    public static void main(String[] args) throws Exception {
        var modBus = ModLoader.load();
        var results = runTests(modBus, start(modBus));
        results.forEach(result -> System.out.println(result.failure() == null ? "PASS " + result.id() : "FAIL " + result.id() + ": " + result.failure()));
        long failed = results.stream().filter(result -> result.failure() != null).count();
        System.out.println((results.size() - failed) + " passed, " + failed + " failed");
        System.exit(results.stream().anyMatch(result -> result.required() && result.failure() != null) ? 1 : 0);
    }
    /** Starts the server with the registry entries that the mods hand to the data run. */
    public static MinecraftServer start(IEventBus modBus) throws Exception { return new MinecraftServer(modBus.post(new GatherDataEvent()).getBuilders()); }
    public static List<Result> runTests(IEventBus modBus, MinecraftServer server) {
        var results = new ArrayList<Result>();
        modBus.post(new RegisterGameTestsEvent()).getTests().forEach((id, test) -> {
            var helper = new GameTestHelper(new Level(server));
            String failure;
            try {
                BuiltInRegistries.registry(Registries.TEST_FUNCTION).getOrThrow(test.function()).value().accept(helper);
                failure = helper.succeeded ? null : "did not succeed";
            } catch (RuntimeException e) {
                failure = String.valueOf(e.getMessage());
            }
            results.add(new Result(id, test.info().required(), failure));
        });
        return results;
    }
    public record Result(Identifier id, boolean required, @Nullable String failure) {}
}
