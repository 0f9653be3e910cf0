// Stand-in for Minecraft's game test server, the start, and for NeoForge's loader. It constructs each @Mod class in the class path's folders with the mod bus, attaches the @EventBusSubscriber classes of its id, fires the registrations and the default components event, starts the server, then runs each registered test through its function.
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
        long failed = results.stream().filter(result -> result.failure() != null).count();
        System.out.println((results.size() - failed) + " passed, " + failed + " failed");
        System.exit(results.stream().anyMatch(result -> result.required() && result.failure() != null) ? 1 : 0);
    }
    public static IEventBus loadMods() throws Exception {
        var modBus = BusBuilder.builder().build();
        var loader = Thread.currentThread().getContextClassLoader();
        var classes = new ArrayList<Class<?>>();
        for (var url : Collections.list(loader.getResources(""))) {
            if (!url.getProtocol().equals("file")) continue;
            var root = Path.of(url.toURI());
            try (var files = Files.walk(root)) {
                for (var file : files.filter(file -> file.toString().endsWith(".class") && !file.endsWith("module-info.class")).toList()) {
                    var name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        var modIds = new ArrayList<String>();
        for (var type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                modIds.add(type.getAnnotation(Mod.class).value());
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (var type : classes) {
            if (type.isAnnotationPresent(EventBusSubscriber.class) && modIds.contains(type.getAnnotation(EventBusSubscriber.class).modid())) modBus.register(type);
        }
        BuiltInRegistries.registries().forEach(registry -> modBus.post(new RegisterEvent(registry.key())));
        modBus.post(new ModifyDefaultComponentsEvent());
        return modBus;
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
    public record Result(Identifier id, boolean required, String failure) {}
}
