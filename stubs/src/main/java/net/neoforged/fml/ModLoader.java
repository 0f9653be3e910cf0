// Stand-in for NeoForge's loader: finds the @Mod and @EventBusSubscriber classes in the class path's folders, constructs each mod with the mod bus, attaches the subscribers of its id, then fires the registrations and the default components event.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public static IEventBus load() throws Exception {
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
}
