// Stand-in for NeoForge: a class whose static @SubscribeEvent methods the loader attaches for the mod of that id.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();
}
