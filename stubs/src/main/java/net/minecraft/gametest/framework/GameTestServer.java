// Stand-in for Minecraft's game test server and NeoForge's mod loader.
package net.minecraft.gametest.framework;

import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class GameTestServer {
    public static void main(String[] args) throws Exception {
        var modBus = loadMods();
        var results = runTests(modBus, start(modBus));
        results.forEach(result -> System.out.println((result.failure() == null ? "PASS " : "FAIL ") + result.id() + (result.failure() == null ? "" : ": " + result.failure())));
        var failed = results.stream().filter(result -> result.failure() != null).toList();
        System.out.println((results.size() - failed.size()) + " passed, " + failed.size() + " failed");
        System.exit(failed.stream().anyMatch(Result::required) ? 1 : 0);
    }
    public static IEventBus loadMods() throws Exception {
        var modBus = BusBuilder.builder().build();
        var loader = Thread.currentThread().getContextClassLoader();
        var classes = new ArrayList<Class<?>>();
        for (var url : Collections.list(loader.getResources(""))) {
            if (!url.getProtocol().equals("file")) continue;
            var root = Path.of(url.toURI());
            try (var files = Files.walk(root)) {
                for (var file : files.map(root::relativize).map(Path::toString).filter(file -> file.endsWith(".class")).toList()) {
                    classes.add(Class.forName(file.substring(0, file.length() - 6).replace(root.getFileSystem().getSeparator(), "."), false, loader));
                }
            }
        }
        var modIds = new ArrayList<String>();
        for (var type : classes.stream().filter(type -> type.isAnnotationPresent(Mod.class)).toList()) {
            modIds.add(type.getAnnotation(Mod.class).value());
            // Needs a constructor taking just the mod bus; NeoForge also accepts other parameters
            // such as the mod container.
            type.getConstructor(IEventBus.class).newInstance(modBus);
        }
        classes.stream().filter(type -> type.isAnnotationPresent(EventBusSubscriber.class) && modIds.contains(type.getAnnotation(EventBusSubscriber.class).modid())).forEach(modBus::register);
        BuiltInRegistries.registries().forEach(registry -> modBus.post(new RegisterEvent(registry.key())));
        modBus.post(new ModifyDefaultComponentsEvent());
        return modBus;
    }
    public static MinecraftServer start(IEventBus modBus) throws Exception { return new MinecraftServer(modBus.post(new GatherDataEvent()).getBuilders()); }
    public static List<Result> runTests(IEventBus modBus, MinecraftServer server) {
        var results = new ArrayList<Result>();
        modBus.post(new RegisterGameTestsEvent()).getTests().forEach((id, test) -> {
            var helper = new GameTestHelper(new Level(server));
            String failure = "did not succeed";
            try {
                BuiltInRegistries.registry(Registries.TEST_FUNCTION).getOrThrow(test.function()).value().accept(helper);
                // A test passes only if it called succeed before returning; Minecraft's runner
                // lets tests succeed on a later tick.
                if (helper.succeeded) failure = null;
            } catch (RuntimeException e) {
                failure = String.valueOf(e.getMessage());
            }
            results.add(new Result(id, test.info().required(), failure));
        });
        return results;
    }
    public record Result(Identifier id, boolean required, String failure) {}
}
