// Stand-in for NeoForge.
package net.neoforged.neoforge.data.event;

import java.util.*;
import net.minecraft.core.RegistrySetBuilder;
import net.neoforged.bus.api.Event;

public class GatherDataEvent extends Event {
    private final List<RegistrySetBuilder> builders = new ArrayList<>();

    /**
     * This only records the builder, while NeoForge also adds a provider that writes the entries.
     */
    public void createDatapackRegistryObjects(RegistrySetBuilder builder) { builders.add(builder); }
    public List<RegistrySetBuilder> getBuilders() { return builders; }
}
