/**
 * Stand-in for NeoForge's loader: finds the @Mod and @EventBusSubscriber classes in the class path's
 * folders, constructs each mod with the mod bus, attaches the subscribers of its id, then fires
 * the registrations and the default components event.
 */
package net.neoforged.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {
    }

    public static IEventBus load() throws ReflectiveOperationException, IOException, URISyntaxException {
        var modBus = BusBuilder.builder().build();
        var classes = scan();
        var modIds = new ArrayList<String>();
        for (var type : classes) {
            var mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                modIds.add(mod.value());
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (var type : classes) {
            var subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && modIds.contains(subscriber.modid())) modBus.register(type);
        }
        for (var registry : BuiltInRegistries.registries()) {
            modBus.post(new RegisterEvent(registry.key()));
        }
        modBus.post(new ModifyDefaultComponentsEvent());
        return modBus;
    }

    private static List<Class<?>> scan() throws IOException, URISyntaxException, ClassNotFoundException {
        var loader = Thread.currentThread().getContextClassLoader();
        var classes = new ArrayList<Class<?>>();
        for (var url : Collections.list(loader.getResources(""))) {
            if (!url.getProtocol().equals("file")) continue;
            var root = Path.of(url.toURI());
            List<Path> files;
            try (var walk = Files.walk(root)) {
                files = walk.filter(file -> file.toString().endsWith(".class") && !file.endsWith("module-info.class")).toList();
            }
            for (var file : files) {
                var name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
